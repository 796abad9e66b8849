/*
 * Around closure for the constructor-execution join point of
 * MailLoginActivity$CheckAccountTask$1$1. It unpacks the listener, its outer instance and the join
 * point and calls init$_aroundBody0, whose body is empty.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailLoginActivity$CheckAccountTask$1$1$AjcClosure1 extends AroundClosure
{

    public MailLoginActivity$CheckAccountTask$1$1$AjcClosure1(Object args[])
    {
        super(args);
    }

    @Override
    public Object run(Object args[])
    {
        Object listener = state[0];
        MailLoginActivity$CheckAccountTask$1 outer = (MailLoginActivity$CheckAccountTask$1)state[1];
        JoinPoint joinpoint = (JoinPoint)state[2];
        MailLoginActivity$CheckAccountTask$1$1.init$_aroundBody0(((MailLoginActivity$CheckAccountTask$1$1) (listener)), outer, joinpoint);
        return null;
    }
}
