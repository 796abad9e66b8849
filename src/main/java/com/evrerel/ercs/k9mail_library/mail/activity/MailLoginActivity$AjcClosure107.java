/*
 * Closure for MailLoginActivity._access$2700_aroundBody106: run passes the activity, the two
 * Strings in state[1] and state[2], and the JoinPoint, then returns null.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailLoginActivity$AjcClosure107 extends AroundClosure {
    public MailLoginActivity$AjcClosure107(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        MailLoginActivity._access$2700_aroundBody106((MailLoginActivity) state[0], (String) state[1], (String) state[2], (JoinPoint) state[3]);
        return null;
    }
}
