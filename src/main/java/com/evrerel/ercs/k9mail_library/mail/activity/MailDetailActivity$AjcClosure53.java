/*
 * Resumes a deferred setPBVisibility_aroundBody52 call for around advice, with its arguments
 * unpacked from the closure's state array.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MailDetailActivity$AjcClosure53 extends AroundClosure {
    public MailDetailActivity$AjcClosure53(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The flag is stored boxed, so Conversions.booleanValue turns state[1] back into a
        // primitive boolean before the call.
        MailDetailActivity.setPBVisibility_aroundBody52((MailDetailActivity)state[0], Conversions.booleanValue(state[1]), (JoinPoint)state[2]);
        return null;
    }
}
