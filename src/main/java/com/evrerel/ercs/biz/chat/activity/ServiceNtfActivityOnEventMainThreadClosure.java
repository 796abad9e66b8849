/*
 * An around-closure for onEventMainThread. Its run passes the activity, the uncast event object
 * from slot 1 and the join point from slot 2 to onEventMainThreadBody.
 */
package com.evrerel.ercs.biz.chat.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ServiceNtfActivityOnEventMainThreadClosure extends AroundClosure {
    public ServiceNtfActivityOnEventMainThreadClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        ServiceNtfActivity.onEventMainThreadBody((ServiceNtfActivity) state[0], state[1], (JoinPoint) state[2]);
        return null;
    }
}
