/*
 * AspectJ around-closure that runs the onDownloadRemainder body for a captured activity and
 * LocalMessage.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import com.evrerel.ercs.k9mail_library.mail.mailstore.LocalMessage;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailDetailActivity$AjcClosure31 extends AroundClosure {
    public MailDetailActivity$AjcClosure31(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Unpacks activity, message and JoinPoint from the constructor's array in that order.
        // Run's args are unused and the result is null.
        MailDetailActivity.onDownloadRemainder_aroundBody30((MailDetailActivity) state[0], (LocalMessage) state[1], (JoinPoint) state[2]);
        return null;
    }
}
