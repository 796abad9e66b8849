/*
 * Resumes a deferred _access$400_aroundBody64 call for around advice and returns what the body
 * returns, with the activity in state[0] and the join point in state[1].
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailDetailActivity$AjcClosure65 extends AroundClosure {
    public MailDetailActivity$AjcClosure65(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return MailDetailActivity._access$400_aroundBody64((MailDetailActivity)state[0], (JoinPoint)state[1]);
    }
}
