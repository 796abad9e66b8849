/*
 * Resumes a deferred _access$500_aroundBody66 call for around advice and returns that body's
 * result, taking the activity from state[0] and the join point from state[1].
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailDetailActivity$AjcClosure67 extends AroundClosure {
    public MailDetailActivity$AjcClosure67(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return MailDetailActivity._access$500_aroundBody66((MailDetailActivity)state[0], (JoinPoint)state[1]);
    }
}
