/*
 * Resumes a deferred _access$600_aroundBody68 call for around advice, using the activity, a
 * boolean and the join point held in the closure's state array.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MailDetailActivity$AjcClosure69 extends AroundClosure {
    public MailDetailActivity$AjcClosure69(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state[1] holds the flag boxed, so it is unboxed with Conversions.booleanValue before the
        // call.
        MailDetailActivity._access$600_aroundBody68((MailDetailActivity)state[0], Conversions.booleanValue(state[1]), (JoinPoint)state[2]);
        return null;
    }
}
