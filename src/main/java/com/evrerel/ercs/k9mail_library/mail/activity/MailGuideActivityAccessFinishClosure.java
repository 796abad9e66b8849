/*
 * Holds the guide activity and join point from MailGuideActivity.accessFinish; run passes them to
 * accessFinishImpl, which goes on to finishActivity, and returns null.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailGuideActivityAccessFinishClosure extends AroundClosure {
    public MailGuideActivityAccessFinishClosure(Object[] args) {
        super(args);
    }

    @Override
    public java.lang.Object run(java.lang.Object[] args) {
        Object[] state = this.state;
        MailGuideActivity.accessFinishImpl((MailGuideActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
