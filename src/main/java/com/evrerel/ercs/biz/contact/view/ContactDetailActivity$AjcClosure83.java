/*
 * Holds packed arguments for _access$100 and, when run, forwards the activity and the join point
 * to the static body method, returning null.
 */
package com.evrerel.ercs.biz.contact.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ContactDetailActivity$AjcClosure83 extends AroundClosure {
    public ContactDetailActivity$AjcClosure83(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        final Object[] state = this.state;
        ContactDetailActivity._access$100_aroundBody82((ContactDetailActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
