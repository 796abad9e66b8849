/*
 * Around closure that calls MailLoginActivity$CheckAccountTask$1.run_aroundBody2 with the instance
 * in state[0] and the join point in state[1], and returns null.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailLoginActivity$CheckAccountTask$1$AjcClosure3 extends AroundClosure
{

    public MailLoginActivity$CheckAccountTask$1$AjcClosure3(Object args[])
    {
        super(args);
    }

    @Override
    public Object run(Object args[])
    {
        Object listener = state[0];
        JoinPoint joinpoint = (JoinPoint)state[1];
        MailLoginActivity$CheckAccountTask$1.run_aroundBody2(((MailLoginActivity$CheckAccountTask$1) (listener)), joinpoint);
        return null;
    }
}
