/*
 * Lets logging advice run the constructor body of the Runnable MailLoginActivity$11 on demand; run
 * casts the task, activity, title, message and join point from the captured state.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailLoginActivity$11$AjcClosure1 extends AroundClosure
{

    public MailLoginActivity$11$AjcClosure1(Object[] values)
    {
        super(values);
    }

    @Override
    public Object run(Object[] args)
    {
        Object[] values = state;
        MailLoginActivity$11.initBody((MailLoginActivity$11)values[0], (MailLoginActivity)values[1], (String)values[2], (String)values[3], (JoinPoint)values[4]);
        return null;
    }
}
