/*
 * Holds the Context and join point from MailGuideActivity.showActivity; run passes them to
 * showActivityImpl, which starts the guide screen, and returns null.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailGuideActivityShowClosure extends AroundClosure {
    public MailGuideActivityShowClosure(Object[] args) {
        super(args);
    }

    @Override
    public java.lang.Object run(java.lang.Object[] args) {
        Object[] state = this.state;
        MailGuideActivity.showActivityImpl((Context) state[0], (JoinPoint) state[1]);
        return null;
    }
}
