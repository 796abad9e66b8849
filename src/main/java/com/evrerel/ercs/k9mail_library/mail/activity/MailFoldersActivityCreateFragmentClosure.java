/*
 * Holds the activity and join point from MailFoldersActivity.createFragment in its state array;
 * run passes them to createFragmentImpl and returns null.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailFoldersActivityCreateFragmentClosure extends AroundClosure {
    public MailFoldersActivityCreateFragmentClosure(Object[] args) {
        super(args);
    }

    @Override
    public java.lang.Object run(java.lang.Object[] args) {
        Object[] state = this.state;
        MailFoldersActivity.createFragmentImpl((MailFoldersActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
