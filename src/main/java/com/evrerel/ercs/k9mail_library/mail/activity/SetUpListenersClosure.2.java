package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SetUpListenersClosure extends AroundClosure {
    public SetUpListenersClosure(Object[] args) {
        super(args);
    }

    /**
     * Runs setUpListenersBody on the stored activity. Returns null because the method is void.
     */
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((MailAccountSetupActivity)state[0]).setUpListenersBody((JoinPoint)state[1]);;
        return null;
    }
}
