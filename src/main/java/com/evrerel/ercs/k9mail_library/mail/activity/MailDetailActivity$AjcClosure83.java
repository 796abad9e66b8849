/*
 * Resumes a deferred _access$1200_aroundBody82 call for around advice, passing the activity and a
 * MessageViewInfo taken from the closure's state array.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import com.evrerel.ercs.k9mail_library.mail.mailstore.MessageViewInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailDetailActivity$AjcClosure83 extends AroundClosure {
    public MailDetailActivity$AjcClosure83(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slot 1 must hold the MessageViewInfo and slot 2 the JoinPoint; any other layout makes
        // these casts throw.
        MailDetailActivity._access$1200_aroundBody82((MailDetailActivity)state[0], (MessageViewInfo)state[1], (JoinPoint)state[2]);
        return null;
    }
}
