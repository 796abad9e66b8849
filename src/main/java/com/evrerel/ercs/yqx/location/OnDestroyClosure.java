package com.evrerel.ercs.yqx.location;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Wraps a call that goes through LogAspect; when the advice proceeds, run calls onDestroyBody on
 * the activity in slot 0.
 */
public class OnDestroyClosure extends AroundClosure { public OnDestroyClosure(Object[] args) { super(args); }
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((LocationDetailActivity)state[0]).onDestroyBody((org.aspectj.lang.JoinPoint)state[1]);
        return null;
    }
}
