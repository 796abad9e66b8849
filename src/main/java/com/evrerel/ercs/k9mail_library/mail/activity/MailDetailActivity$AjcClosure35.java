/*
 * AspectJ around-closure that runs the onDownloadMessageFailed body with a captured activity and
 * Throwable.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailDetailActivity$AjcClosure35 extends AroundClosure {
    public MailDetailActivity$AjcClosure35(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Index 0 is the activity, 1 the failure and 2 the JoinPoint. Returns null.
        MailDetailActivity.onDownloadMessageFailed_aroundBody34((MailDetailActivity) state[0], (Throwable) state[1], (JoinPoint) state[2]);
        return null;
    }
}
