/*
 * A click listener whose onClick does nothing; the activity it holds is never read.
 */
package com.evrerel.ercs.biz.contact.view;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {

    final ContactDetailActivity activity;

    EmptyClickListener(ContactDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
