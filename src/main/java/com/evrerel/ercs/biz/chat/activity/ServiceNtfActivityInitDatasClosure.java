/*
 * An around-closure for initDatas. Its run takes the activity and join point from saved state
 * slots 0 and 1, passes them to initDatasBody, and returns null.
 */
package com.evrerel.ercs.biz.chat.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ServiceNtfActivityInitDatasClosure extends AroundClosure {
    public ServiceNtfActivityInitDatasClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        ServiceNtfActivity.initDatasBody((ServiceNtfActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
