/*
 * Calls onResume_aroundBody42 with the activity and JoinPoint taken from slots 0 and 1 of the
 * array given at construction; run's parameter is unused and null is returned.
 */
package com.evrerel.ercs.yqx.main.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GestureLockActivity$AjcClosure43 extends AroundClosure {
    public GestureLockActivity$AjcClosure43(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GestureLockActivity.onResume_aroundBody42((GestureLockActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
