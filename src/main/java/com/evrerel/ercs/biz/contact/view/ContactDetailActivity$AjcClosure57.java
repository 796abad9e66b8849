/*
 * Holds packed arguments for onFrequentHandled and, when run, forwards them to the static body
 * method, returning null.
 */
package com.evrerel.ercs.biz.contact.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ContactDetailActivity$AjcClosure57 extends AroundClosure {
    public ContactDetailActivity$AjcClosure57(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        final Object[] state = this.state;
        // Slot 2 holds a boxed boolean, which Conversions.booleanValue unwraps before the call.
        ContactDetailActivity.onFrequentHandled_aroundBody56((ContactDetailActivity) state[0], (String) state[1], Conversions.booleanValue(state[2]), (JoinPoint) state[3]);
        return null;
    }
}
