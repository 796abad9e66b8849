/*
 * Holds packed arguments for shareSms and, when run, calls the static body method with them, then
 * returns null because that method returns nothing.
 */
package com.evrerel.ercs.biz.contact.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ContactDetailActivity$AjcClosure43 extends AroundClosure {
    public ContactDetailActivity$AjcClosure43(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        final Object[] state = this.state;
        ContactDetailActivity.shareSms_aroundBody42((ContactDetailActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
