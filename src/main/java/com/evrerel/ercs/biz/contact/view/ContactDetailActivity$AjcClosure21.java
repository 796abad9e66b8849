/*
 * AspectJ around closure for the other loadContact call site; its run calls
 * loadContact_aroundBody20 instead of body 18.
 */
package com.evrerel.ercs.biz.contact.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ContactDetailActivity$AjcClosure21 extends AroundClosure {

    public ContactDetailActivity$AjcClosure21(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The argument order matches closure 19: the activity, then the Long, then the join point.
        ContactDetailActivity.loadContact_aroundBody20((ContactDetailActivity) state[0], (Long) state[1], (JoinPoint) state[2]);
        return null;
    }
}
