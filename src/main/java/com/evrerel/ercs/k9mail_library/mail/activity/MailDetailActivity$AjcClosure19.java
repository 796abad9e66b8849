/*
 * AspectJ around-closure that runs the onDecodeMessageFinished body with a captured activity and
 * MessageViewInfo.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import com.evrerel.ercs.k9mail_library.mail.mailstore.MessageViewInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailDetailActivity$AjcClosure19 extends AroundClosure {
    public MailDetailActivity$AjcClosure19(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // State order is activity, MessageViewInfo, JoinPoint, all taken from the constructor
        // rather than from run's args. Returns null.
        MailDetailActivity.onDecodeMessageFinished_aroundBody18((MailDetailActivity) state[0], (MessageViewInfo) state[1], (JoinPoint) state[2]);
        return null;
    }
}
