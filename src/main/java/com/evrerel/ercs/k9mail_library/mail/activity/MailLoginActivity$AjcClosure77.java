/*
 * Around-advice closure that reads the activity, a String and the join point from its state array,
 * in that order, and passes them to _access$1300_aroundBody76.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailLoginActivity$AjcClosure77 extends AroundClosure
{

    public MailLoginActivity$AjcClosure77(Object args[])
    {
        super(args);
    }

    @Override
    public Object run(Object args[])
    {
        Object activity = state[0];
        String text = (String)state[1];
        JoinPoint joinpoint = (JoinPoint)state[2];
        MailLoginActivity._access$1300_aroundBody76(((MailLoginActivity) (activity)), text, joinpoint);
        // Nothing comes back from the body, so run returns null.
        return null;
    }
}
