/*
 * Resumes a deferred _access$300_aroundBody62 call for around advice and passes its result
 * straight back, using the activity in state[0] and the join point in state[1].
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailDetailActivity$AjcClosure63 extends AroundClosure {
    public MailDetailActivity$AjcClosure63(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return MailDetailActivity._access$300_aroundBody62((MailDetailActivity)state[0], (JoinPoint)state[1]);
    }
}
