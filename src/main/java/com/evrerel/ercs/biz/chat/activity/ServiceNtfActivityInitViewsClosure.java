/*
 * An around-closure for initViews. Its run takes the activity and join point from saved state
 * slots 0 and 1 and passes them to initViewsBody, returning null.
 */
package com.evrerel.ercs.biz.chat.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ServiceNtfActivityInitViewsClosure extends AroundClosure {
    public ServiceNtfActivityInitViewsClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        ServiceNtfActivity.initViewsBody((ServiceNtfActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
