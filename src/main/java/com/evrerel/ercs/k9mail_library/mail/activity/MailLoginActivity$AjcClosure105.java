/*
 * Closure for MailLoginActivity._access$2602_aroundBody104: run passes the activity, the String in
 * state[1] and the JoinPoint, then returns the body's result unchanged, without boxing.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailLoginActivity$AjcClosure105 extends AroundClosure {
    public MailLoginActivity$AjcClosure105(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return MailLoginActivity._access$2602_aroundBody104((MailLoginActivity) state[0], (String) state[1], (JoinPoint) state[2]);
    }
}
