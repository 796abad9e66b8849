/*
 * Lets logging advice run the constructor body of the click listener MailLoginActivity$12 on
 * demand; run casts the listener, activity and join point from the captured state.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailLoginActivity$12$AjcClosure1 extends AroundClosure
{

    public MailLoginActivity$12$AjcClosure1(Object[] values)
    {
        super(values);
    }

    @Override
    public Object run(Object[] args)
    {
        Object[] values = state;
        MailLoginActivity$12.initBody((MailLoginActivity$12)values[0], (MailLoginActivity)values[1], (JoinPoint)values[2]);
        return null;
    }
}
