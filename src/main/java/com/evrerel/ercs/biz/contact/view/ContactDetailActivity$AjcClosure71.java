/*
 * Holds packed arguments for backgroundAlpha and, when run, forwards them to the static body
 * method, returning null.
 */
package com.evrerel.ercs.biz.contact.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ContactDetailActivity$AjcClosure71 extends AroundClosure {
    public ContactDetailActivity$AjcClosure71(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        final Object[] state = this.state;
        // Slot 1 holds a boxed float, which Conversions.floatValue unwraps to a primitive before
        // the call.
        ContactDetailActivity.backgroundAlpha_aroundBody70((ContactDetailActivity) state[0], Conversions.floatValue(state[1]), (JoinPoint) state[2]);
        return null;
    }
}
