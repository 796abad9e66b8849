/*
 * Lets advice run MailLoginActivity$2.onClick_aroundBody2 on demand, passing the
 * MailLoginActivity$2 instance, the clicked view and the join point cast from the captured state
 * array.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailLoginActivity$2$AjcClosure3 extends AroundClosure
{

    public MailLoginActivity$2$AjcClosure3(Object[] values)
    {
        super(values);
    }

    @Override
    public Object run(Object[] args)
    {
        Object[] values = state;
        MailLoginActivity$2.onClick_aroundBody2((MailLoginActivity$2)values[0], (View)values[1], (JoinPoint)values[2]);
        return null;
    }
}
