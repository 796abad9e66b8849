/*
 * Holds the activity and join point from getMailAccount; run returns the MailAccount from
 * getMailAccountImpl, which the wrapper casts back from the advice's result.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailFoldersActivityGetMailAccountClosure extends AroundClosure {
    public MailFoldersActivityGetMailAccountClosure(Object[] args) {
        super(args);
    }

    @Override
    public java.lang.Object run(java.lang.Object[] args) {
        Object[] state = this.state;
        return MailFoldersActivity.getMailAccountImpl((MailFoldersActivity) state[0], (JoinPoint) state[1]);
    }
}
