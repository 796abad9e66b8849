/*
 * Resumes a deferred _access$1500_aroundBody88 call for around advice, passing the activity and a
 * Throwable held in the closure's state array.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailDetailActivity$AjcClosure89 extends AroundClosure {
    public MailDetailActivity$AjcClosure89(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state[1] is cast to Throwable and state[2] to JoinPoint before the call.
        MailDetailActivity._access$1500_aroundBody88((MailDetailActivity)state[0], (Throwable)state[1], (JoinPoint)state[2]);
        return null;
    }
}
