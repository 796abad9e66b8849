/*
 * Resumes a deferred _access$1100_aroundBody80 call for around advice, passing the activity and a
 * LocalMessage taken from the closure's state array.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import com.evrerel.ercs.k9mail_library.mail.mailstore.LocalMessage;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailDetailActivity$AjcClosure81 extends AroundClosure {
    public MailDetailActivity$AjcClosure81(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // State order is activity, LocalMessage, then JoinPoint; a different order makes these
        // casts throw ClassCastException.
        MailDetailActivity._access$1100_aroundBody80((MailDetailActivity)state[0], (LocalMessage)state[1], (JoinPoint)state[2]);
        return null;
    }
}
