/*
 * Opens an SMS to the phone number fixed at construction through CallUtils; unlike the
 * short-number listeners, it does not check for a selected contact.
 */
package com.evrerel.ercs.biz.contact.view;

import android.view.View;

import com.evrerel.ercs.tech.util.app.CallUtils;

class SmsClickListener implements View.OnClickListener {

    final ContactDetailActivity activity;

    final String phone;

    SmsClickListener(ContactDetailActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onClick(View v) {
        CallUtils.sendSMS(activity, phone);
    }
}
