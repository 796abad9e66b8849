/*
 * Lets logging advice run the click body of MailLoginActivity$13 on demand; run casts the
 * listener, clicked view and join point from the captured state, in the order onClick packed them.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailLoginActivity$13$AjcClosure3 extends AroundClosure
{

    public MailLoginActivity$13$AjcClosure3(Object[] values)
    {
        super(values);
    }

    @Override
    public Object run(Object[] args)
    {
        Object[] values = state;
        MailLoginActivity$13.onClickBody((MailLoginActivity$13)values[0], (View)values[1], (JoinPoint)values[2]);
        return null;
    }
}
