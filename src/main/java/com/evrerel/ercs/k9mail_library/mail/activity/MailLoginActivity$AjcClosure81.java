/*
 * Around-advice closure that passes the activity, a MailAccount and the join point from its state
 * array to _access$1500_aroundBody80, then returns null.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import com.evrerel.ercs.k9mail_library.mail.account.MailAccount;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailLoginActivity$AjcClosure81 extends AroundClosure
{

    public MailLoginActivity$AjcClosure81(Object args[])
    {
        super(args);
    }

    @Override
    public Object run(Object args[])
    {
        Object activity = state[0];
        // If state[1] holds anything other than a MailAccount, this cast throws
        // ClassCastException.
        MailAccount mailaccount = (MailAccount)state[1];
        JoinPoint joinpoint = (JoinPoint)state[2];
        MailLoginActivity._access$1500_aroundBody80(((MailLoginActivity) (activity)), mailaccount, joinpoint);
        return null;
    }
}
