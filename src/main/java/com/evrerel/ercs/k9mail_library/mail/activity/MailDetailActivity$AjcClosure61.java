/*
 * Resumes a deferred _access$200_aroundBody60 call for around advice, returning the body's value
 * unchanged; state[0] must be the activity and state[1] the join point.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailDetailActivity$AjcClosure61 extends AroundClosure {
    public MailDetailActivity$AjcClosure61(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return MailDetailActivity._access$200_aroundBody60((MailDetailActivity)state[0], (JoinPoint)state[1]);
    }
}
