/*
 * Unpacks the array that AdminApproveActivity.onEventMainThread packs (activity, event, join
 * point) and runs onEventMainThreadBody, ignoring run's args and returning null.
 */
package com.evrerel.ercs.biz.chat.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class EventMainThreadClosure extends AroundClosure {
    public EventMainThreadClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AdminApproveActivity.onEventMainThreadBody((AdminApproveActivity) state[0], state[1], (JoinPoint) state[2]);
        return null;
    }
}
