/*
 * AspectJ around closure whose run replays the activity's initData body with the arguments saved
 * when the advice began.
 */
package com.evrerel.ercs.biz.contact.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ContactDetailActivity$AjcClosure13 extends AroundClosure {

    public ContactDetailActivity$AjcClosure13(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state array holds the activity at index 0 and the join point at index 1; run returns
        // null.
        ContactDetailActivity.initData_aroundBody12((ContactDetailActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
