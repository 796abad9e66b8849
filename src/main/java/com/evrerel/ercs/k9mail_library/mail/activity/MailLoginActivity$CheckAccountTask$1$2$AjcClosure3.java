/*
 * Around closure for onClick in MailLoginActivity$CheckAccountTask$1$2. It passes the listener,
 * the View and the join point to onClick_aroundBody2, which dismisses and then opens the guide
 * activity.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailLoginActivity$CheckAccountTask$1$2$AjcClosure3 extends AroundClosure
{

    public MailLoginActivity$CheckAccountTask$1$2$AjcClosure3(Object args[])
    {
        super(args);
    }

    @Override
    public Object run(Object args[])
    {
        Object listener = state[0];
        View view = (View)state[1];
        JoinPoint joinpoint = (JoinPoint)state[2];
        MailLoginActivity$CheckAccountTask$1$2.onClick_aroundBody2(((MailLoginActivity$CheckAccountTask$1$2) (listener)), view, joinpoint);
        return null;
    }
}
