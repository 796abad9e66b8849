/*
 * Holds packed arguments for initToolBar and, when run, forwards the activity and the join point
 * to the static body method, returning null.
 */
package com.evrerel.ercs.biz.contact.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ContactDetailActivity$AjcClosure9 extends AroundClosure {
    public ContactDetailActivity$AjcClosure9(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        final Object[] state = this.state;
        ContactDetailActivity.initToolBar_aroundBody8((ContactDetailActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
