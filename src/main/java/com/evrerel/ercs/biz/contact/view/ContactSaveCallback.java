/*
 * Receives the result of saving a contact to the device's contacts; each outcome shows a short
 * toast and then closes the activity's progress dialog.
 */
package com.evrerel.ercs.biz.contact.view;

import android.widget.Toast;

import com.evrerel.ercs.biz.contact.util.ContactSaveUtils;

class ContactSaveCallback implements ContactSaveUtils.OnContactSaveCallBack {

    final ContactDetailActivity activity;

    ContactSaveCallback(ContactDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void contactSaveSuccess() {
        // The fixed text reports that the contact was added to the local contacts; the application
        // context lets the toast outlive the activity.
        Toast.makeText(activity.getApplicationContext(), "添加到本地联系人成功！", Toast.LENGTH_SHORT).show();
        activity.dismissProgressDialog();
    }

    @Override
    public void contactSaveFail(String e) {
        // The failure message from the save utility is shown exactly as received before the dialog
        // is closed.
        Toast.makeText(activity.getApplicationContext(), e, Toast.LENGTH_SHORT).show();
        activity.dismissProgressDialog();
    }
}
