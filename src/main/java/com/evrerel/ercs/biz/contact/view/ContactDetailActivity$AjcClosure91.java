/*
 * Holds packed arguments for _access$500 and, when run, returns the static body method's result
 * directly, without boxing or conversion.
 */
package com.evrerel.ercs.biz.contact.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ContactDetailActivity$AjcClosure91 extends AroundClosure {
    public ContactDetailActivity$AjcClosure91(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        final Object[] state = this.state;
        return ContactDetailActivity._access$500_aroundBody90((ContactDetailActivity) state[0], (JoinPoint) state[1]);
    }
}
