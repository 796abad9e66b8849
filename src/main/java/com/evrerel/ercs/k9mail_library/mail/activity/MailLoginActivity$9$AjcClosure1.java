/*
 * Closure for MailLoginActivity$9's construction: run uses the captured state, not its args
 * parameter, to call the empty constructorBody with the watcher, activity and JoinPoint.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailLoginActivity$9$AjcClosure1 extends AroundClosure {
    public MailLoginActivity$9$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        MailLoginActivity$9.constructorBody((MailLoginActivity$9) state[0], (MailLoginActivity) state[1], (JoinPoint) state[2]);
        return null;
    }
}
