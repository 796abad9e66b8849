/*
 * AspectJ around closure whose run continues into the activity's onResume body with the saved
 * activity and join point.
 */
package com.evrerel.ercs.biz.contact.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ContactDetailActivity$AjcClosure17 extends AroundClosure {

    public ContactDetailActivity$AjcClosure17(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // State index 0 is the resumed activity and index 1 is the join point; no value is passed
        // back.
        ContactDetailActivity.onResume_aroundBody16((ContactDetailActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
