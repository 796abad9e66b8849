/*
 * Resumes a deferred onEventMainThread_aroundBody50 call for around advice, passing the activity,
 * the event object and the join point held in state.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailDetailActivity$AjcClosure51 extends AroundClosure {
    public MailDetailActivity$AjcClosure51(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state[1] is passed without a cast, so an event of any type reaches the body.
        MailDetailActivity.onEventMainThread_aroundBody50((MailDetailActivity)state[0], state[1], (JoinPoint)state[2]);
        return null;
    }
}
