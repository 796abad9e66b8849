/*
 * Closure that runs runAround with the runnable and join point stored by
 * GestureLockActivity$12.run, once LogAspect's advice proceeds.
 */
package com.evrerel.ercs.yqx.main.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GestureLockActivity$12$AjcClosure3 extends AroundClosure {
    public GestureLockActivity$12$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] params) {
        Object[] state = this.state;
        GestureLockActivity$12.runAround((GestureLockActivity$12) state[0], (JoinPoint) state[1]);
        return null;
    }
}
