/*
 * Holds packed arguments for the two-string call-confirm dialog and, when run, forwards the
 * activity, both strings and the join point to the static body method.
 */
package com.evrerel.ercs.biz.contact.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ContactDetailActivity$AjcClosure49 extends AroundClosure {
    public ContactDetailActivity$AjcClosure49(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        final Object[] state = this.state;
        ContactDetailActivity.showCallConfirmDialog_aroundBody48((ContactDetailActivity) state[0], (String) state[1], (String) state[2], (JoinPoint) state[3]);
        return null;
    }
}
