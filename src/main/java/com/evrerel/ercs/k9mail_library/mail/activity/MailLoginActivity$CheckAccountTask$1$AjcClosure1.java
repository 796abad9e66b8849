/*
 * Around closure that passes the MailLoginActivity$CheckAccountTask$1 instance, its
 * CheckAccountTask and the join point from its state array to init$_aroundBody0, and returns null.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailLoginActivity$CheckAccountTask$1$AjcClosure1 extends AroundClosure
{

    public MailLoginActivity$CheckAccountTask$1$AjcClosure1(Object args[])
    {
        super(args);
    }

    @Override
    public Object run(Object args[])
    {
        Object listener = state[0];
        // The outer task sits at index 1; a value of any other type makes this cast throw.
        MailLoginActivity.CheckAccountTask checkaccounttask = (MailLoginActivity.CheckAccountTask)state[1];
        JoinPoint joinpoint = (JoinPoint)state[2];
        MailLoginActivity$CheckAccountTask$1.init$_aroundBody0(((MailLoginActivity$CheckAccountTask$1) (listener)), checkaccounttask, joinpoint);
        return null;
    }
}
