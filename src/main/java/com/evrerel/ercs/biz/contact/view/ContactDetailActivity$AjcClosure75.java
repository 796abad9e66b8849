/*
 * Holds packed arguments for getVmark and, when run, returns the static body method's result
 * directly, without boxing or conversion.
 */
package com.evrerel.ercs.biz.contact.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ContactDetailActivity$AjcClosure75 extends AroundClosure {
    public ContactDetailActivity$AjcClosure75(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        final Object[] state = this.state;
        return ContactDetailActivity.getVmark_aroundBody74((ContactDetailActivity) state[0], (JoinPoint) state[1]);
    }
}
