/*
 * Click handler that closes the mail detail screen by calling finish on the MailDetailActivity it
 * was built with.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final MailDetailActivity activity;
    FinishClickListener(MailDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
