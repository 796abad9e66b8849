/*
 * Holds packed arguments for _access$000 and, when run, returns the static body method's result
 * directly, without boxing or conversion.
 */
package com.evrerel.ercs.biz.contact.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ContactDetailActivity$AjcClosure81 extends AroundClosure {
    public ContactDetailActivity$AjcClosure81(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        final Object[] state = this.state;
        return ContactDetailActivity._access$000_aroundBody80((ContactDetailActivity) state[0], (JoinPoint) state[1]);
    }
}
