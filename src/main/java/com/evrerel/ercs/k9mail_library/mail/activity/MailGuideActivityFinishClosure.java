/*
 * Holds the guide activity and join point from finishActivity; run passes them to
 * finishActivityImpl, which finishes the screen, and returns null.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailGuideActivityFinishClosure extends AroundClosure {
    public MailGuideActivityFinishClosure(Object[] args) {
        super(args);
    }

    @Override
    public java.lang.Object run(java.lang.Object[] args) {
        Object[] state = this.state;
        MailGuideActivity.finishActivityImpl((MailGuideActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
