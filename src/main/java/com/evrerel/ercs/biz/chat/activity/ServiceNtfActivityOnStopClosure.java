/*
 * An around-closure for onStop. Its run calls onStopBody on the activity in saved state slot 0,
 * passing the join point from slot 1.
 */
package com.evrerel.ercs.biz.chat.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ServiceNtfActivityOnStopClosure extends AroundClosure {
    public ServiceNtfActivityOnStopClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        ((ServiceNtfActivity) state[0]).onStopBody((JoinPoint) state[1]);
        return null;
    }
}
