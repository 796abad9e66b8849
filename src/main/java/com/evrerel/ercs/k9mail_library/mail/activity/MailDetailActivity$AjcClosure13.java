/*
 * AspectJ around-closure that runs the startLoadingMessageFromDatabase body of a captured
 * activity.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailDetailActivity$AjcClosure13 extends AroundClosure {
    public MailDetailActivity$AjcClosure13(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // State holds the activity at index 0 and the JoinPoint at index 1. Run's own args are
        // unused.
        MailDetailActivity.startLoadingMessageFromDatabase_aroundBody12((MailDetailActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
