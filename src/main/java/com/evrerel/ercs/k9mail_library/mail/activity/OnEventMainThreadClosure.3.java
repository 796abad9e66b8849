package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnEventMainThreadClosure extends AroundClosure {
    public OnEventMainThreadClosure(Object[] args) {
        super(args);
    }

    /**
     * Runs onEventMainThreadBody with the activity at index 0, the event at index 1 and the join
     * point at index 2.
     */
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((MailAccountSetupActivity)state[0]).onEventMainThreadBody((java.lang.Object)state[1], (JoinPoint)state[2]);;
        return null;
    }
}
