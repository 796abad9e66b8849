/*
 * Lets logging advice run the focus-change body of MailLoginActivity$1 on demand; run reads the
 * listener, view, focus flag and join point back from the captured state.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MailLoginActivity$1$AjcClosure3 extends AroundClosure
{

    public MailLoginActivity$1$AjcClosure3(Object[] values)
    {
        super(values);
    }

    @Override
    public Object run(Object[] args)
    {
        Object[] values = state;
        // The flag was boxed into the state array, so Conversions.booleanValue unboxes it before
        // the call.
        MailLoginActivity$1.onFocusChangeBody((MailLoginActivity$1)values[0], (View)values[1], Conversions.booleanValue(values[2]), (JoinPoint)values[3]);
        return null;
    }
}
