/*
 * A click listener that finishes the contact detail activity it was created with.
 */
package com.evrerel.ercs.biz.contact.view;

import android.view.View;

class FinishClickListener implements View.OnClickListener {

    final ContactDetailActivity activity;

    FinishClickListener(ContactDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
