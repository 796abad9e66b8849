package com.evrerel.ercs.yqx.main.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Unpacks state as {activity, event, JoinPoint}. The event is passed on uncast. The run arguments
 * are ignored. Serves AccountTelInputActivity (onEventMainThread_aroundBody) and
 * TeamSingleMemberOperActivity (onEventMainThreadImpl).
 */
public class OnEventMainThreadClosure extends AroundClosure {
    public OnEventMainThreadClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // Serves both screens that advise onEventMainThread with this closure.
        if (state[0] instanceof TeamSingleMemberOperActivity) {
            TeamSingleMemberOperActivity.onEventMainThreadImpl((TeamSingleMemberOperActivity) state[0], state[1], (JoinPoint) state[2]);
        } else {
            AccountTelInputActivity.onEventMainThread_aroundBody((com.evrerel.ercs.yqx.main.activity.AccountTelInputActivity) state[0], state[1], (JoinPoint) state[2]);
        }
        return null;
    }
}
