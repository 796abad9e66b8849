/*
 * Around closure for setDefaultPassW: when LogAspect's advice proceeds it reads the activity, the
 * password value and the join point by index and runs setDefaultPassW_aroundBody24.
 */
package com.evrerel.ercs.yqx.main.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class GestureLockActivity$AjcClosure25 extends AroundClosure {
    public GestureLockActivity$AjcClosure25(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GestureLockActivity ajc$this = (GestureLockActivity) state[0];
        // The long arrives boxed in the Object state array and Conversions.longValue unboxes it.
        long pass = Conversions.longValue(state[1]);
        JoinPoint thisJoinPoint = (JoinPoint) state[2];

        GestureLockActivity.setDefaultPassW_aroundBody24(ajc$this, pass, thisJoinPoint);
        return null;
    }
}
