package com.evrerel.ercs.yqx.location;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Wraps a call that goes through LogAspect; when the advice proceeds, run calls
 * onSaveInstanceStateBody with the activity, the out bundle and the join point from slots 0 to 2.
 */
public class OnSaveInstanceStateClosure extends AroundClosure { public OnSaveInstanceStateClosure(Object[] args) { super(args); }
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((LocationDetailActivity)state[0]).onSaveInstanceStateBody((android.os.Bundle)state[1],(org.aspectj.lang.JoinPoint)state[2]);
        return null;
    }
}
