/*
 * Wraps a fixed argument array and, when run, casts its slots to call
 * GestureLockActivity.resetGrstureLockViewGroup_aroundBody32, unboxing slot 1 to a long; the array
 * passed to run itself is ignored.
 */
package com.evrerel.ercs.yqx.main.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class GestureLockActivity$AjcClosure33 extends AroundClosure {
    public GestureLockActivity$AjcClosure33(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GestureLockActivity.resetGrstureLockViewGroup_aroundBody32((GestureLockActivity) state[0], Conversions.longValue(state[1]), (JoinPoint) state[2]);
        return null;
    }
}
