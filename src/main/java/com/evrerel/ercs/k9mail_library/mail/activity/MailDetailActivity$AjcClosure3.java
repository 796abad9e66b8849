/*
 * AspectJ around-closure that runs the onCreate body with a captured activity and saved-state
 * Bundle.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailDetailActivity$AjcClosure3 extends AroundClosure {
    public MailDetailActivity$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Index 0 is the activity, 1 the Bundle and 2 the JoinPoint. Run's args are ignored and
        // null is returned.
        MailDetailActivity.onCreate_aroundBody2((MailDetailActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
