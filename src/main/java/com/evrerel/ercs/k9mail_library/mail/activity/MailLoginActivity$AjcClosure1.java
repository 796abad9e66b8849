/*
 * Closure that runs MailLoginActivity.init$_aroundBody0 with the activity and JoinPoint held in
 * state; run returns null because that body is void.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailLoginActivity$AjcClosure1 extends AroundClosure {
    public MailLoginActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        MailLoginActivity.init$_aroundBody0((MailLoginActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
