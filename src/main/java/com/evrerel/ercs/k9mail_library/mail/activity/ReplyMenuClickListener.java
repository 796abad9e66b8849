/*
 * Opens a list dialog offering reply, reply all and forward. The choice goes to
 * ReplyMenuItemClickListener, which reaches the activity through this listener.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import android.view.View;

import com.evrerel.ercs.tech.view.dialog.DialogFactory;

class ReplyMenuClickListener implements View.OnClickListener {
    final MailDetailActivity activity;

    ReplyMenuClickListener(MailDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The array order fixes the positions 0, 1 and 2 that the item listener switches on.
        String[] data = {"回复", "回复全部", "转发"};
        DialogFactory.getListDialog(activity, data, new ReplyMenuItemClickListener(this)).show();
    }

}
