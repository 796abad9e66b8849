/*
 * Closure for GestureLockActivity$3's constructor that LogAspect receives; run forwards the saved
 * state to initAroundBody, whose body is empty.
 */
package com.evrerel.ercs.yqx.main.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GestureLockActivity$3$AjcClosure1 extends AroundClosure {
    public GestureLockActivity$3$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // The indexes follow the array the constructor builds: listener, activity, join point.
        Object[] state = this.state;
        GestureLockActivity$3.initAroundBody((GestureLockActivity$3) state[0], (GestureLockActivity) state[1], (JoinPoint) state[2]);
        return null;
    }
}
