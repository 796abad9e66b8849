/*
 * Holds packed arguments for getSendBtn and, when run, returns the static body method's result
 * directly, without boxing or conversion.
 */
package com.evrerel.ercs.biz.contact.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ContactDetailActivity$AjcClosure77 extends AroundClosure {
    public ContactDetailActivity$AjcClosure77(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        final Object[] state = this.state;
        return ContactDetailActivity.getSendBtn_aroundBody76((ContactDetailActivity) state[0], (JoinPoint) state[1]);
    }
}
