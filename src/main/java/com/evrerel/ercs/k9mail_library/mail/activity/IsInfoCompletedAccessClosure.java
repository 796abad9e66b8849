/*
 * Holds the activity and join point; run calls isInfoCompletedAccessBody and boxes its boolean
 * with Conversions.booleanObject, because run has to return an Object.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class IsInfoCompletedAccessClosure extends AroundClosure {
    public IsInfoCompletedAccessClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return org.aspectj.runtime.internal.Conversions.booleanObject(MailAccountSetupActivity.isInfoCompletedAccessBody((MailAccountSetupActivity)state[0], (JoinPoint)state[1]));
    }
}
