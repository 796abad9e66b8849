/*
 * AspectJ around-closure that runs the runOnMainThread body for a captured activity and Runnable.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailDetailActivity$AjcClosure37 extends AroundClosure {
    public MailDetailActivity$AjcClosure37(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // State holds the activity, the Runnable and the JoinPoint. Run's args are ignored and
        // null is returned.
        MailDetailActivity.runOnMainThread_aroundBody36((MailDetailActivity) state[0], (Runnable) state[1], (JoinPoint) state[2]);
        return null;
    }
}
