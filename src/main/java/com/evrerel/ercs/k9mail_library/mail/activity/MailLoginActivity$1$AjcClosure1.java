/*
 * Lets logging advice run the constructor body of the focus listener MailLoginActivity$1 on
 * demand, by keeping the listener, its activity and the join point in the closure state.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailLoginActivity$1$AjcClosure1 extends AroundClosure
{

    public MailLoginActivity$1$AjcClosure1(Object[] values)
    {
        super(values);
    }

    @Override
    public Object run(Object[] args)
    {
        Object[] values = state;
        // The indexes must match the order of the values array built in the MailLoginActivity$1
        // constructor.
        MailLoginActivity$1.initBody((MailLoginActivity$1)values[0], (MailLoginActivity)values[1], (JoinPoint)values[2]);
        return null;
    }
}
