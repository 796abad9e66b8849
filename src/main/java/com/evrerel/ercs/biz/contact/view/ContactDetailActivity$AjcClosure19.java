/*
 * AspectJ around closure for one of the two loadContact call sites; its run calls
 * loadContact_aroundBody18 with the saved arguments.
 */
package com.evrerel.ercs.biz.contact.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ContactDetailActivity$AjcClosure19 extends AroundClosure {

    public ContactDetailActivity$AjcClosure19(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state array holds the activity, the boxed Long contact id and the join point, in
        // that order.
        ContactDetailActivity.loadContact_aroundBody18((ContactDetailActivity) state[0], (Long) state[1], (JoinPoint) state[2]);
        return null;
    }
}
