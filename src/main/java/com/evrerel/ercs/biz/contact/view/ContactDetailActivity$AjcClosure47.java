/*
 * Holds packed arguments for the one-string call-confirm dialog and, when run, forwards the
 * activity, the string and the join point to the static body method.
 */
package com.evrerel.ercs.biz.contact.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ContactDetailActivity$AjcClosure47 extends AroundClosure {
    public ContactDetailActivity$AjcClosure47(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        final Object[] state = this.state;
        ContactDetailActivity.showCallConfirmDialog_aroundBody46((ContactDetailActivity) state[0], (String) state[1], (JoinPoint) state[2]);
        return null;
    }
}
