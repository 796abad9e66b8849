package com.evrerel.ercs.yqx.main.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Calls onEventMainThreadImpl with the captured activity, event and join point, in that order.
 */
public class OnEventMainThreadClosure extends AroundClosure {
    public OnEventMainThreadClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        TeamSingleMemberOperActivity.onEventMainThreadImpl((TeamSingleMemberOperActivity)state[0], state[1], (JoinPoint) state[2]);
        return null;
    }
}
