/*
 * Holds packed arguments for showing the share window and, when run, calls the static body method
 * with them.
 */
package com.evrerel.ercs.biz.contact.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ContactDetailActivity$AjcClosure39 extends AroundClosure {
    public ContactDetailActivity$AjcClosure39(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        final Object[] state = this.state;
        ContactDetailActivity.showShareWindow_aroundBody38((ContactDetailActivity) state[0], (JoinPoint) state[1]);
        // The body returns nothing, so the closure yields null.
        return null;
    }
}
