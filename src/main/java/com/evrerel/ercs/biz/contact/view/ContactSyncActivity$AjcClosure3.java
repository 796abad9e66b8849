/*
 * Around-advice closure that takes the activity and join point from slots 0 and 1 of its state
 * array and returns the activity's msgTextView through the matching static body.
 */
package com.evrerel.ercs.biz.contact.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ContactSyncActivity$AjcClosure3 extends AroundClosure {
    public ContactSyncActivity$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return ContactSyncActivity._access$100_aroundBody2((ContactSyncActivity) state[0], (JoinPoint) state[1]);
    }
}
