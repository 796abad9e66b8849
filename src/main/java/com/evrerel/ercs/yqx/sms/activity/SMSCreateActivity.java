/*
 * Compose screen for a new SMS. It reuses SMSMessageActivity, swaps in the creation layout, and
 * sets the new-message title once the views are wired.
 */
package com.evrerel.ercs.yqx.sms.activity;

import android.os.Bundle;

import com.evrerel.ercs.yqx.R;

public class SMSCreateActivity extends SMSMessageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms_create);
        initView();
    }




    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText(R.string.new_sms_message);

    }


}
