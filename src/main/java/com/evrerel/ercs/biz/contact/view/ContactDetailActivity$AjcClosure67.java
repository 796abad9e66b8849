/*
 * Holds packed arguments for showWaitingDialog and, when run, forwards the activity, the string
 * and the join point to the static body method, returning null.
 */
package com.evrerel.ercs.biz.contact.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ContactDetailActivity$AjcClosure67 extends AroundClosure {
    public ContactDetailActivity$AjcClosure67(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        final Object[] state = this.state;
        ContactDetailActivity.showWaitingDialog_aroundBody66((ContactDetailActivity) state[0], (String) state[1], (JoinPoint) state[2]);
        return null;
    }
}
