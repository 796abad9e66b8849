/*
 * Around closure for the GestureLockActivity$9 constructor: when LogAspect's advice proceeds it
 * reads the listener, the activity and the join point from state in that order and runs
 * init$_aroundBody0.
 */
package com.evrerel.ercs.yqx.main.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GestureLockActivity$9$AjcClosure1 extends AroundClosure {
    public GestureLockActivity$9$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GestureLockActivity$9 listener = (GestureLockActivity$9) state[0];
        GestureLockActivity activity = (GestureLockActivity) state[1];
        JoinPoint thisJoinPoint = (JoinPoint) state[2];

        GestureLockActivity$9.init$_aroundBody0(listener, activity, thisJoinPoint);
        return null;
    }
}
