/*
 * Opens mail to the selected contact: if the mail library has a default account, it goes straight
 * to the compose screen with the contact's address; otherwise it opens the mail login screen with
 * that address carried along.
 */
package com.evrerel.ercs.biz.contact.view;

import android.text.TextUtils;
import android.view.View;

import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.IMain;

class MailClickListener implements View.OnClickListener {

    final ContactDetailActivity activity;

    MailClickListener(ContactDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The address reported by the main module through the mediator only decides which of the
        // two login calls below runs.
        String mail = MediatorHelper.getModuleApi(IMain.class).getMail();
        com.evrerel.ercs.k9mail_library.mail.account.MailAccount currentAccount = com.evrerel.ercs.k9mail_library.mail.preferences.Preferences.getIntance(activity).getDefaultAccount();

        // With a default account, composing can start at once, addressed to the contact's mail.
        if (currentAccount != null) {
            com.evrerel.ercs.k9mail_library.mail.activity.ComposeMailActivity.actionCompose(activity, currentAccount, activity.mSelectedContact.getMail());
        } else {
            // Both branches open the login screen with the title "登录邮箱", empty strings in the
            // other text slots, and the contact's address last.
            if (TextUtils.isEmpty(mail)) {
                com.evrerel.ercs.k9mail_library.mail.activity.MailLoginActivity.showMailLoginActivity(activity, "", "登录邮箱", "", activity.mSelectedContact.getMail());
            } else {
                com.evrerel.ercs.k9mail_library.mail.activity.MailLoginActivity.showMailLoginActivity(activity, "", "登录邮箱", "", activity.mSelectedContact.getMail());
            }
        }
    }
}
