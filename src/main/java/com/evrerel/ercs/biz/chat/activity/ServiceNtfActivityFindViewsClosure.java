/*
 * An around-closure for findViews. Its run ignores its own argument, reads the activity and join
 * point from saved state slots 0 and 1, and calls findViewsBody.
 */
package com.evrerel.ercs.biz.chat.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ServiceNtfActivityFindViewsClosure extends AroundClosure {
    public ServiceNtfActivityFindViewsClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        ServiceNtfActivity.findViewsBody((ServiceNtfActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
