/*
 * Holds packed arguments for onEventMainThread and, when run, forwards them to the static body
 * method, returning null.
 */
package com.evrerel.ercs.biz.contact.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ContactDetailActivity$AjcClosure65 extends AroundClosure {
    public ContactDetailActivity$AjcClosure65(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        final Object[] state = this.state;
        // The event in slot 1 is passed on as a plain Object without a cast.
        ContactDetailActivity.onEventMainThread_aroundBody64((ContactDetailActivity) state[0], state[1], (JoinPoint) state[2]);
        return null;
    }
}
