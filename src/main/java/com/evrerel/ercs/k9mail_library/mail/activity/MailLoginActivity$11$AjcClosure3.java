/*
 * Lets logging advice run the task body of MailLoginActivity$11 on demand; run casts the task and
 * its join point from the captured state.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailLoginActivity$11$AjcClosure3 extends AroundClosure
{

    public MailLoginActivity$11$AjcClosure3(Object[] values)
    {
        super(values);
    }

    @Override
    public Object run(Object[] args)
    {
        Object[] values = state;
        MailLoginActivity$11.runBody((MailLoginActivity$11)values[0], (JoinPoint)values[1]);
        return null;
    }
}
