/*
 * Reuses the message screen with a different layout. After the parent's onCreate, it installs its
 * own layout, runs initView again against it, and retitles the bar.
 */
package com.evrerel.ercs.biz.sms.activity;

import android.os.Bundle;

import com.evrerel.ercs.biz.sms.R;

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
