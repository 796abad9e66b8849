/*
 * Closure for MailLoginActivity$8.onFocusChange: run reads the listener, the view, the boxed
 * hasFocus and the JoinPoint from state by position. It unboxes the flag with
 * Conversions.booleanValue, calls onFocusChangedBody and returns null.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MailLoginActivity$8$AjcClosure3 extends AroundClosure {
    public MailLoginActivity$8$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        MailLoginActivity$8.onFocusChangedBody((MailLoginActivity$8) state[0], (View) state[1], Conversions.booleanValue(state[2]), (JoinPoint) state[3]);
        return null;
    }
}
