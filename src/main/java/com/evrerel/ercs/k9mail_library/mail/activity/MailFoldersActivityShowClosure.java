/*
 * Holds the context, folder name, boxed folder id and join point from showMailFoldersActivity. run
 * unboxes the id with Conversions.intValue and opens the screen through
 * showMailFoldersActivityImpl.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MailFoldersActivityShowClosure extends AroundClosure {
    public MailFoldersActivityShowClosure(Object[] args) {
        super(args);
    }

    @Override
    public java.lang.Object run(java.lang.Object[] args) {
        Object[] state = this.state;
        // The indexes must match the array order built in showMailFoldersActivity.
        MailFoldersActivity.showMailFoldersActivityImpl((Context) state[0], (String) state[1], Conversions.intValue(state[2]), (JoinPoint) state[3]);
        return null;
    }
}
