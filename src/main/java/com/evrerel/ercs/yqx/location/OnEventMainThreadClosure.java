package com.evrerel.ercs.yqx.location;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Wraps a call that goes through LogAspect; when the advice proceeds, run passes the event object
 * in slot 1 and the join point to onEventMainThreadBody.
 */
public class OnEventMainThreadClosure extends AroundClosure { public OnEventMainThreadClosure(Object[] args) { super(args); }
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((LocationDetailActivity)state[0]).onEventMainThreadBody(state[1],(org.aspectj.lang.JoinPoint)state[2]);
        return null;
    }
}
