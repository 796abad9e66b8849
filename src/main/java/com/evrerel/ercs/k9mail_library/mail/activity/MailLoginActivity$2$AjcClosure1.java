/*
 * Lets advice run MailLoginActivity$2.init$_aroundBody0 on demand, passing the MailLoginActivity$2
 * instance, the activity and the join point cast from the captured state array.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailLoginActivity$2$AjcClosure1 extends AroundClosure
{

    public MailLoginActivity$2$AjcClosure1(Object[] values)
    {
        super(values);
    }

    @Override
    public Object run(Object[] args)
    {
        Object[] values = state;
        MailLoginActivity$2.init$_aroundBody0((MailLoginActivity$2)values[0], (MailLoginActivity)values[1], (JoinPoint)values[2]);
        return null;
    }
}
