/*
 * AspectJ around closure whose run calls the activity's initFrequecyContactView body with the
 * saved activity, a Long and the join point.
 */
package com.evrerel.ercs.biz.contact.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ContactDetailActivity$AjcClosure27 extends AroundClosure {

    public ContactDetailActivity$AjcClosure27(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state array holds the activity, the boxed Long and the join point, in that order.
        ContactDetailActivity.initFrequecyContactView_aroundBody26((ContactDetailActivity) state[0], (Long) state[1], (JoinPoint) state[2]);
        return null;
    }
}
