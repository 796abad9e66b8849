/*
 * Holds the guide activity, the event object and join point from onEventMainThread; run forwards
 * the event uncast to onEventMainThreadImpl and returns null.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailGuideActivityOnEventClosure extends AroundClosure {
    public MailGuideActivityOnEventClosure(Object[] args) {
        super(args);
    }

    @Override
    public java.lang.Object run(java.lang.Object[] args) {
        Object[] state = this.state;
        MailGuideActivity.onEventMainThreadImpl((MailGuideActivity) state[0], state[1], (JoinPoint) state[2]);
        return null;
    }
}
