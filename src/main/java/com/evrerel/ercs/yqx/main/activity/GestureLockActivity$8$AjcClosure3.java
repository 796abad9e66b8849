/*
 * Closure whose run takes a GestureLockActivity$8 and a join point from state, in that order,
 * passes them to run_aroundBody2 and returns null.
 */
package com.evrerel.ercs.yqx.main.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GestureLockActivity$8$AjcClosure3 extends AroundClosure {
    public GestureLockActivity$8$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        GestureLockActivity$8.run_aroundBody2((GestureLockActivity$8) state[0], (JoinPoint) state[1]);
        return null;
    }
}
