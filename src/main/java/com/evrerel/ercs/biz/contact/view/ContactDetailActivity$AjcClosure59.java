/*
 * Holds packed arguments for setFrequencyContactView and, when run, forwards them to the static
 * body method, returning null.
 */
package com.evrerel.ercs.biz.contact.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ContactDetailActivity$AjcClosure59 extends AroundClosure {
    public ContactDetailActivity$AjcClosure59(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        final Object[] state = this.state;
        // Slot 1 holds a boxed boolean, which is unwrapped to a primitive before the call.
        ContactDetailActivity.setFrequencyContactView_aroundBody58((ContactDetailActivity) state[0], Conversions.booleanValue(state[1]), (JoinPoint) state[2]);
        return null;
    }
}
