/*
 * Resumes a deferred _access$1000_aroundBody78 call for around advice, reading the activity and
 * the join point from the closure's state array.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailDetailActivity$AjcClosure79 extends AroundClosure {
    public MailDetailActivity$AjcClosure79(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MailDetailActivity._access$1000_aroundBody78((MailDetailActivity)state[0], (JoinPoint)state[1]);
        // Returns null because the wrapped body gives no value back.
        return null;
    }
}
