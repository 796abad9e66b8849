/*
 * Wraps a call that goes through LogAspect; when the advice proceeds, run calls initBody on the
 * activity in slot 0 and returns null.
 */
package com.evrerel.ercs.yqx.location;

import org.aspectj.runtime.internal.AroundClosure;

public class InitClosure extends AroundClosure { public InitClosure(Object[] args) { super(args); }
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((LocationDetailActivity)state[0]).initBody((org.aspectj.lang.JoinPoint)state[1]);
        return null;
    }
}
