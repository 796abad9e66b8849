/*
 * Closure for MailLoginActivity$8's construction: run ignores its args parameter and calls
 * constructorBody with the listener, activity and JoinPoint captured in state, in that order.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailLoginActivity$8$AjcClosure1 extends AroundClosure {
    public MailLoginActivity$8$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        MailLoginActivity$8.constructorBody((MailLoginActivity$8) state[0], (MailLoginActivity) state[1], (JoinPoint) state[2]);
        return null;
    }
}
