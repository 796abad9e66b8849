/*
 * Holds the activity and join point; run calls the instance method isInfoCompletedBody on state[0]
 * and boxes its boolean so it can be returned as Object.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class IsInfoCompletedClosure extends AroundClosure {
    public IsInfoCompletedClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return org.aspectj.runtime.internal.Conversions.booleanObject(((MailAccountSetupActivity)state[0]).isInfoCompletedBody((JoinPoint)state[1]));
    }
}
