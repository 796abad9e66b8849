/*
 * Around-advice closure that casts state[0] to MailLoginActivity and returns whatever
 * _access$1400_aroundBody78 returns for it and the join point in state[1].
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailLoginActivity$AjcClosure79 extends AroundClosure
{

    public MailLoginActivity$AjcClosure79(Object args[])
    {
        super(args);
    }

    @Override
    public Object run(Object args[])
    {
        Object activity = state[0];
        JoinPoint joinpoint = (JoinPoint)state[1];
        return MailLoginActivity._access$1400_aroundBody78(((MailLoginActivity) (activity)), joinpoint);
    }
}
