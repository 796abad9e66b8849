/*
 * Holds packed arguments for _access$900 and, when run, forwards them to the static body method,
 * returning null.
 */
package com.evrerel.ercs.biz.contact.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ContactDetailActivity$AjcClosure99 extends AroundClosure {
    public ContactDetailActivity$AjcClosure99(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        final Object[] state = this.state;
        // Slot 1 holds a boxed boolean, which is unwrapped to a primitive before the call.
        ContactDetailActivity._access$900_aroundBody98((ContactDetailActivity) state[0], Conversions.booleanValue(state[1]), (JoinPoint) state[2]);
        return null;
    }
}
