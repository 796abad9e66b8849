/*
 * Around-advice closure that runs MailLoginActivity.onStop_aroundBody8 with the activity and the
 * join point taken from its state array, then returns null.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailLoginActivity$AjcClosure9 extends AroundClosure
{

    public MailLoginActivity$AjcClosure9(Object args[])
    {
        super(args);
    }

    @Override
    public Object run(Object args[])
    {
        Object activity = state[0];
        JoinPoint joinpoint = (JoinPoint)state[1];
        MailLoginActivity.onStop_aroundBody8(((MailLoginActivity) (activity)), joinpoint);
        return null;
    }
}
