/*
 * Holds packed arguments for a click handler and, when run, passes the activity, the clicked view
 * and the join point to the static body method.
 */
package com.evrerel.ercs.biz.contact.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ContactDetailActivity$AjcClosure45 extends AroundClosure {
    public ContactDetailActivity$AjcClosure45(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        final Object[] state = this.state;
        ContactDetailActivity.onClick_aroundBody44((ContactDetailActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        // The body returns nothing, so null is returned.
        return null;
    }
}
