/*
 * Closure for GestureLockActivity$4's constructor that LogAspect receives; run forwards listener,
 * activity and join point to initAroundBody, whose body is empty.
 */
package com.evrerel.ercs.yqx.main.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GestureLockActivity$4$AjcClosure1 extends AroundClosure {
    public GestureLockActivity$4$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        GestureLockActivity$4.initAroundBody((GestureLockActivity$4) state[0], (GestureLockActivity) state[1], (JoinPoint) state[2]);
        return null;
    }
}
