/*
 * Holds the activity and join point; run calls initViewBody on the activity in state[0] and
 * returns null, since the wrapped method is void.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class InitViewClosure extends AroundClosure {
    public InitViewClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        ((MailAccountSetupActivity)state[0]).initViewBody((JoinPoint)state[1]);;
        return null;
    }
}
