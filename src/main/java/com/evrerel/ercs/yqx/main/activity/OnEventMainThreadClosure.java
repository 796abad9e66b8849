package com.evrerel.ercs.yqx.main.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Unpacks state as {activity, event, JoinPoint}. The event is passed on uncast. The run arguments
 * are ignored.
 */
public class OnEventMainThreadClosure extends AroundClosure {
    public OnEventMainThreadClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        AccountTelInputActivity.onEventMainThread_aroundBody((com.evrerel.ercs.yqx.main.activity.AccountTelInputActivity) state[0], state[1], (JoinPoint) state[2]);
        return null;
    }
}
