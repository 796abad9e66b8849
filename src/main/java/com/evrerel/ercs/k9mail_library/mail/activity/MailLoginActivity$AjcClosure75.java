/*
 * Around-advice closure that reads the activity and the join point from its state array and calls
 * MailLoginActivity._access$1200_aroundBody74 with them, returning null.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailLoginActivity$AjcClosure75 extends AroundClosure
{

    public MailLoginActivity$AjcClosure75(Object args[])
    {
        super(args);
    }

    @Override
    public Object run(Object args[])
    {
        Object activity = state[0];
        JoinPoint joinpoint = (JoinPoint)state[1];
        // The body is void, so run returns null.
        MailLoginActivity._access$1200_aroundBody74(((MailLoginActivity) (activity)), joinpoint);
        return null;
    }
}
