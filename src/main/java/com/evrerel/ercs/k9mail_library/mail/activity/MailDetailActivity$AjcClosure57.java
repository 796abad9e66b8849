/*
 * Resumes a deferred onKeyUp_aroundBody56 call for around advice and hands its boolean result back
 * to the advice.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import android.view.KeyEvent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MailDetailActivity$AjcClosure57 extends AroundClosure {
    public MailDetailActivity$AjcClosure57(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The key code is unboxed from state[1], and the primitive result is boxed with
        // Conversions.booleanObject because run must return an Object.
        return Conversions.booleanObject(MailDetailActivity.onKeyUp_aroundBody56((MailDetailActivity)state[0], Conversions.intValue(state[1]), (KeyEvent)state[2], (JoinPoint)state[3]));
    }
}
