/*
 * Runs the around advice body that reads the activity's currentProgress. It takes the activity and
 * join point from slots 0 and 1 of its state array, and boxes the int result with
 * Conversions.intObject, because run must return an Object.
 */
package com.evrerel.ercs.biz.contact.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ContactSyncActivity$AjcClosure1 extends AroundClosure {
    public ContactSyncActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return Conversions.intObject(ContactSyncActivity._access$000_aroundBody0((ContactSyncActivity) state[0], (JoinPoint) state[1]));
    }
}
