/*
 * Calls the phone number fixed at construction through CallUtils when the view is clicked; the
 * number is not read again from any view.
 */
package com.evrerel.ercs.biz.contact.view;

import android.view.View;

import com.evrerel.ercs.tech.util.app.CallUtils;

class PhoneCallClickListener implements View.OnClickListener {

    final ContactDetailActivity activity;

    final String phone;

    PhoneCallClickListener(ContactDetailActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onClick(View v) {
        CallUtils.doCall(activity, phone);
    }
}
