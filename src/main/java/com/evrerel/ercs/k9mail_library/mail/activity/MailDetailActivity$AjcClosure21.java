/*
 * AspectJ around-closure that runs the showHtmlBody body for a captured activity and
 * MessageViewInfo.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import com.evrerel.ercs.k9mail_library.mail.mailstore.MessageViewInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailDetailActivity$AjcClosure21 extends AroundClosure {
    public MailDetailActivity$AjcClosure21(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Casts state entries 0 to 2 to activity, view info and JoinPoint. The args parameter is
        // not read, and null is returned.
        MailDetailActivity.showHtmlBody_aroundBody20((MailDetailActivity) state[0], (MessageViewInfo) state[1], (JoinPoint) state[2]);
        return null;
    }
}
