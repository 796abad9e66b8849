/*
 * AspectJ around closure that, when the advice proceeds, runs the activity's initShare body with
 * the saved activity and join point.
 */
package com.evrerel.ercs.biz.contact.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ContactDetailActivity$AjcClosure15 extends AroundClosure {

    public ContactDetailActivity$AjcClosure15(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The casts depend on the state array order: the activity first, then the join point.
        ContactDetailActivity.initShare_aroundBody14((ContactDetailActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
