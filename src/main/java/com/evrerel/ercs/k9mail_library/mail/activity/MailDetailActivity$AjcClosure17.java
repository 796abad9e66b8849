/*
 * AspectJ around-closure that runs the startDownLoadMessageBody body for a captured activity and
 * LocalMessage.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import com.evrerel.ercs.k9mail_library.mail.mailstore.LocalMessage;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailDetailActivity$AjcClosure17 extends AroundClosure {
    public MailDetailActivity$AjcClosure17(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Unpacks the activity, the message and the JoinPoint from state in that order. Run's args
        // are ignored and the result is null.
        MailDetailActivity.startDownLoadMessageBody_aroundBody16((MailDetailActivity) state[0], (LocalMessage) state[1], (JoinPoint) state[2]);
        return null;
    }
}
