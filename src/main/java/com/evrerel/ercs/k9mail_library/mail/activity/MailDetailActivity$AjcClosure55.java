/*
 * Resumes a deferred onActivityResult_aroundBody54 call for around advice, rebuilding its typed
 * arguments from the closure's state array.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import android.content.Intent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MailDetailActivity$AjcClosure55 extends AroundClosure {
    public MailDetailActivity$AjcClosure55(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slots 1 and 2 hold the boxed request and result codes and are unboxed with
        // Conversions.intValue; slot 3 is cast to Intent and slot 4 to JoinPoint.
        MailDetailActivity.onActivityResult_aroundBody54((MailDetailActivity)state[0], Conversions.intValue(state[1]), Conversions.intValue(state[2]), (Intent)state[3], (JoinPoint)state[4]);
        return null;
    }
}
