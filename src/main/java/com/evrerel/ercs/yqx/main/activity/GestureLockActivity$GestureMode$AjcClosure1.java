/*
 * The state holds just one slot, the JoinPoint, and no instance; run returns what the static
 * GestureMode.values_aroundBody0 yields for it.
 */
package com.evrerel.ercs.yqx.main.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GestureLockActivity$GestureMode$AjcClosure1 extends AroundClosure {
    public GestureLockActivity$GestureMode$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        return GestureLockActivity.GestureMode.values_aroundBody0((JoinPoint) this.state[0]);
    }
}
