/*
 * AspectJ around-closure that runs the static showMailDetailActivity body when the advice
 * proceeds.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailDetailActivity$AjcClosure1 extends AroundClosure {
    public MailDetailActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Arguments come from the array given to the constructor, not from run's args: a Context,
        // three Strings, then the JoinPoint. Always returns null.
        MailDetailActivity.showMailDetailActivity_aroundBody0((Context) state[0], (String) state[1], (String) state[2], (String) state[3], (JoinPoint) state[4]);
        return null;
    }
}
