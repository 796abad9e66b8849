/*
 * Around closure for initGestureView: on proceed it reads the activity from state[0] and the join
 * point from state[1], runs initGestureView_aroundBody22 and returns null.
 */
package com.evrerel.ercs.yqx.main.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GestureLockActivity$AjcClosure23 extends AroundClosure {
    public GestureLockActivity$AjcClosure23(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GestureLockActivity ajc$this = (GestureLockActivity) state[0];
        JoinPoint thisJoinPoint = (JoinPoint) state[1];

        GestureLockActivity.initGestureView_aroundBody22(ajc$this, thisJoinPoint);
        return null;
    }
}
