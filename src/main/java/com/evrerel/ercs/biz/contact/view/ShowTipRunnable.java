/*
 * Runs against the activity to finish a favorite change: it closes the progress dialog, applies
 * the favorite state with setFavorite, and then shows the tip as a short toast.
 */
package com.evrerel.ercs.biz.contact.view;

import android.widget.Toast;

class ShowTipRunnable implements Runnable {

    final ContactDetailActivity activity;

    final boolean state;

    final String tip;

    ShowTipRunnable(ContactDetailActivity activity, boolean state, String tip) {
        this.activity = activity;
        this.state = state;
        this.tip = tip;
    }

    @Override
    public void run() {
        activity.dismissProgressDialog();
        activity.setFavorite(state);
        Toast.makeText(activity, tip, Toast.LENGTH_SHORT).show();
    }
}
