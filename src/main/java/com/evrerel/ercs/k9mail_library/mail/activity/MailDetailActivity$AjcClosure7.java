/*
 * Resumes a deferred setUpListeners_aroundBody6 call for around advice, taking the activity and
 * the join point from the closure's state array.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailDetailActivity$AjcClosure7 extends AroundClosure {
    public MailDetailActivity$AjcClosure7(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MailDetailActivity.setUpListeners_aroundBody6((MailDetailActivity)state[0], (JoinPoint)state[1]);
        // Returns null because the wrapped body gives no value back.
        return null;
    }
}
