/*
 * Resumes a deferred onLoadMessageFromDatabaseFailed_aroundBody8 call for around advice, taking
 * the activity and join point from the closure's state array.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailDetailActivity$AjcClosure9 extends AroundClosure {
    public MailDetailActivity$AjcClosure9(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MailDetailActivity.onLoadMessageFromDatabaseFailed_aroundBody8((MailDetailActivity)state[0], (JoinPoint)state[1]);
        // Returns null because the wrapped body gives no value back.
        return null;
    }
}
