/*
 * Around-advice closure that calls _access$2200_aroundBody96 with the activity and the join point
 * from its state array.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MailLoginActivity$AjcClosure97 extends AroundClosure
{

    public MailLoginActivity$AjcClosure97(Object args[])
    {
        super(args);
    }

    @Override
    public Object run(Object args[])
    {
        Object activity = state[0];
        JoinPoint joinpoint = (JoinPoint)state[1];
        boolean result = MailLoginActivity._access$2200_aroundBody96(((MailLoginActivity) (activity)), joinpoint);
        // run must return Object, so the primitive result is boxed with Conversions.booleanObject.
        return Conversions.booleanObject(result);
    }
}
