/*
 * Around-advice closure that passes the activity, two Strings and the join point to
 * _access$1900_aroundBody90 and returns null.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailLoginActivity$AjcClosure91 extends AroundClosure
{

    public MailLoginActivity$AjcClosure91(Object args[])
    {
        super(args);
    }

    @Override
    public Object run(Object args[])
    {
        Object activity = state[0];
        // The two Strings are passed on in the same order as they sit in state, index 1 first and
        // then index 2.
        String first = (String)state[1];
        String second = (String)state[2];
        JoinPoint joinpoint = (JoinPoint)state[3];
        MailLoginActivity._access$1900_aroundBody90(((MailLoginActivity) (activity)), first, second, joinpoint);
        return null;
    }
}
