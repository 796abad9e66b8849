/*
 * Around-advice closure that passes the activity, a SimpleDialogFragment and the join point to
 * _access$1702_aroundBody86 and returns that method's result.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import com.evrerel.ercs.tech.view.dialog.SimpleDialogFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailLoginActivity$AjcClosure87 extends AroundClosure
{

    public MailLoginActivity$AjcClosure87(Object args[])
    {
        super(args);
    }

    @Override
    public Object run(Object args[])
    {
        Object activity = state[0];
        // The fragment sits at index 1, between the activity and the join point.
        SimpleDialogFragment simpledialogfragment = (SimpleDialogFragment)state[1];
        JoinPoint joinpoint = (JoinPoint)state[2];
        return MailLoginActivity._access$1702_aroundBody86(((MailLoginActivity) (activity)), simpledialogfragment, joinpoint);
    }
}
