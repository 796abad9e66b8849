/*
 * Around closure for initData: when LogAspect's advice proceeds it reads the activity, a boolean
 * and the join point by index and runs initData_aroundBody12.
 */
package com.evrerel.ercs.yqx.main.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class GestureLockActivity$AjcClosure13 extends AroundClosure {
    public GestureLockActivity$AjcClosure13(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GestureLockActivity ajc$this = (GestureLockActivity) state[0];
        // The boolean arrives boxed, since state is an Object array, and Conversions.booleanValue
        // unboxes it.
        boolean flag = Conversions.booleanValue(state[1]);
        JoinPoint thisJoinPoint = (JoinPoint) state[2];

        GestureLockActivity.initData_aroundBody12(ajc$this, flag, thisJoinPoint);
        return null;
    }
}
