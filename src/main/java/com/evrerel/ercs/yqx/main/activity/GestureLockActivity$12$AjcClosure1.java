/*
 * Closure that lets LogAspect's around advice run the constructor body of GestureLockActivity$12,
 * with its state array holding the runnable, the owning activity and the join point.
 */
package com.evrerel.ercs.yqx.main.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GestureLockActivity$12$AjcClosure1 extends AroundClosure {
    public GestureLockActivity$12$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] params) {
        Object[] state = this.state;
        GestureLockActivity$12.initAround((GestureLockActivity$12) state[0], (GestureLockActivity) state[1], (JoinPoint) state[2]);
        return null;
    }
}
