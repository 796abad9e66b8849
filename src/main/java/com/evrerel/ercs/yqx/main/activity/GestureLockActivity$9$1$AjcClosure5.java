/*
 * Around closure for GestureLockActivity$9$1.onFailed: when LogAspect's advice proceeds it unpacks
 * {this, code, reason, join point} and runs onFailed_aroundBody4.
 */
package com.evrerel.ercs.yqx.main.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class GestureLockActivity$9$1$AjcClosure5 extends AroundClosure {
    public GestureLockActivity$9$1$AjcClosure5(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GestureLockActivity$9$1 ajc$this = (GestureLockActivity$9$1) state[0];
        // code was boxed with Conversions.intObject by onFailed and is unboxed back to an int
        // here.
        int code = Conversions.intValue(state[1]);
        String reason = (String) state[2];
        JoinPoint thisJoinPoint = (JoinPoint) state[3];

        GestureLockActivity$9$1.onFailed_aroundBody4(ajc$this, code, reason, thisJoinPoint);
        return null;
    }
}
