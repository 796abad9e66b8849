/*
 * Holds packed arguments for _access$700 and, when run, forwards them to the static body method,
 * returning null.
 */
package com.evrerel.ercs.biz.contact.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ContactDetailActivity$AjcClosure95 extends AroundClosure {
    public ContactDetailActivity$AjcClosure95(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        final Object[] state = this.state;
        // The slots are activity, string, boxed boolean and join point; the boolean is unwrapped
        // before the call.
        ContactDetailActivity._access$700_aroundBody94((ContactDetailActivity) state[0], (String) state[1], Conversions.booleanValue(state[2]), (JoinPoint) state[3]);
        return null;
    }
}
