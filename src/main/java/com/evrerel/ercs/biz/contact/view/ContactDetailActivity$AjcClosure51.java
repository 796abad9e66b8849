/*
 * Holds packed arguments for showWrireSmsConfirmDialog and, when run, forwards the activity, the
 * string and the join point to the static body method, returning null.
 */
package com.evrerel.ercs.biz.contact.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ContactDetailActivity$AjcClosure51 extends AroundClosure {
    public ContactDetailActivity$AjcClosure51(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        final Object[] state = this.state;
        ContactDetailActivity.showWrireSmsConfirmDialog_aroundBody50((ContactDetailActivity) state[0], (String) state[1], (JoinPoint) state[2]);
        return null;
    }
}
