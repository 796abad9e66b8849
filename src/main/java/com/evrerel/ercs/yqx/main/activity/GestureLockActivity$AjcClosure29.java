/*
 * Around closure for onGestureSuccess: when LogAspect's advice proceeds it reads the activity, the
 * drawn points list and the join point by index, runs onGestureSuccess_aroundBody28 and returns
 * null.
 */
package com.evrerel.ercs.yqx.main.activity;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GestureLockActivity$AjcClosure29 extends AroundClosure {
    public GestureLockActivity$AjcClosure29(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GestureLockActivity ajc$this = (GestureLockActivity) state[0];
        List points = (List) state[1];
        JoinPoint thisJoinPoint = (JoinPoint) state[2];

        GestureLockActivity.onGestureSuccess_aroundBody28(ajc$this, points, thisJoinPoint);
        return null;
    }
}
