/*
 * Around closure for parsePassward: when LogAspect's advice proceeds it reads the activity, the
 * list of points and the join point by index and runs parsePassward_aroundBody26.
 */
package com.evrerel.ercs.yqx.main.activity;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class GestureLockActivity$AjcClosure27 extends AroundClosure {
    public GestureLockActivity$AjcClosure27(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GestureLockActivity ajc$this = (GestureLockActivity) state[0];
        List points = (List) state[1];
        JoinPoint thisJoinPoint = (JoinPoint) state[2];

        // The long result is boxed with Conversions.longObject because run must return an Object;
        // this is the only closure here that returns a value.
        return Conversions.longObject(GestureLockActivity.parsePassward_aroundBody26(ajc$this, points, thisJoinPoint));
    }
}
