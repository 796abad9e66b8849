/*
 * An around-closure for onResume. Its run calls onResumeBody on the activity in saved state slot
 * 0, passing the join point from slot 1.
 */
package com.evrerel.ercs.biz.chat.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ServiceNtfActivityOnResumeClosure extends AroundClosure {
    public ServiceNtfActivityOnResumeClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        ((ServiceNtfActivity) state[0]).onResumeBody((JoinPoint) state[1]);
        return null;
    }
}
