/*
 * Holds packed arguments for the activity's onCreate and, when run, forwards the activity, the
 * saved-state Bundle and the join point to the static body method.
 */
package com.evrerel.ercs.biz.contact.view;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ContactDetailActivity$AjcClosure7 extends AroundClosure {
    public ContactDetailActivity$AjcClosure7(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        final Object[] state = this.state;
        // The body returns nothing, so the closure yields null.
        ContactDetailActivity.onCreate_aroundBody6((ContactDetailActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
