/*
 * Closure that carries an onGestureEvent call of GestureLockActivity$1 through LogAspect's around
 * advice and, when run, hands the stored arguments to onGestureEventAround.
 */
package com.evrerel.ercs.yqx.main.activity;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class GestureLockActivity$1$AjcClosure3 extends AroundClosure {
    public GestureLockActivity$1$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] params) {
        Object[] state = this.state;
        // state[1] holds the matched flag boxed as a Boolean, so Conversions.booleanValue turns it
        // back into a primitive.
        GestureLockActivity$1.onGestureEventAround((GestureLockActivity$1) state[0], Conversions.booleanValue(state[1]), (List) state[2], (JoinPoint) state[3]);
        return null;
    }
}
