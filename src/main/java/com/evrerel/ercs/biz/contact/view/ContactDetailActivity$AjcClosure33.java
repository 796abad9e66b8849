/*
 * AspectJ around closure for getShareDepartmentInfo, the one closure here whose body returns a
 * value to the advice.
 */
package com.evrerel.ercs.biz.contact.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ContactDetailActivity$AjcClosure33 extends AroundClosure {

    public ContactDetailActivity$AjcClosure33(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The body's result is passed back as run's return value so the advice can return it; the
        // string argument sits at index 1.
        Object ret = ContactDetailActivity.getShareDepartmentInfo_aroundBody32((ContactDetailActivity) state[0], (String) state[1], (JoinPoint) state[2]);
        return ret;
    }
}
