/*
 * Resumes a deferred _access$502_aroundBody76 call for around advice, passing the activity and a
 * LocalMessage from state and returning what the body returns.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import com.evrerel.ercs.k9mail_library.mail.mailstore.LocalMessage;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailDetailActivity$AjcClosure77 extends AroundClosure {
    public MailDetailActivity$AjcClosure77(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The join point sits last, in slot 2, after the LocalMessage argument.
        return MailDetailActivity._access$502_aroundBody76((MailDetailActivity)state[0], (LocalMessage)state[1], (JoinPoint)state[2]);
    }
}
