/*
 * run unboxes slot 1 to a primitive boolean, passes it with the activity and JoinPoint to
 * _access$502_aroundBody58, then reboxes the boolean result because run must return an Object.
 */
package com.evrerel.ercs.yqx.main.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class GestureLockActivity$AjcClosure59 extends AroundClosure {
    public GestureLockActivity$AjcClosure59(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return Conversions.booleanObject(GestureLockActivity._access$502_aroundBody58((GestureLockActivity) state[0], Conversions.booleanValue(state[1]), (JoinPoint) state[2]));
    }
}
