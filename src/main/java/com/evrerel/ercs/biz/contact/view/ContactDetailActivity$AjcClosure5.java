/*
 * Holds packed arguments for showDetailActivity and, when run, forwards a Context, a Long and the
 * join point to the static body method.
 */
package com.evrerel.ercs.biz.contact.view;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ContactDetailActivity$AjcClosure5 extends AroundClosure {
    public ContactDetailActivity$AjcClosure5(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        final Object[] state = this.state;
        // Slot 0 is cast to Context, not to the activity class.
        ContactDetailActivity.showDetailActivity_aroundBody4((Context) state[0], (Long) state[1], (JoinPoint) state[2]);
        return null;
    }
}
