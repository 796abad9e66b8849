/*
 * Closure that runs onUnmatchedExceedBoundaryAround with the listener and join point stored by
 * onUnmatchedExceedBoundary, so LogAspect's around advice decides when the handler body runs.
 */
package com.evrerel.ercs.yqx.main.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GestureLockActivity$1$AjcClosure5 extends AroundClosure {
    public GestureLockActivity$1$AjcClosure5(Object[] args) {
        super(args);
    }

    @Override // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] params) {
        Object[] state = this.state;
        GestureLockActivity$1.onUnmatchedExceedBoundaryAround((GestureLockActivity$1) state[0], (JoinPoint) state[1]);
        return null;
    }
}
