/*
 * run casts slot 0 to a GestureMode and slot 1 to a String, and unboxes slot 2 to an int. It then
 * calls init$_aroundBody4 with them and the JoinPoint in slot 3, and returns null.
 */
package com.evrerel.ercs.yqx.main.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class GestureLockActivity$GestureMode$AjcClosure5 extends AroundClosure {
    public GestureLockActivity$GestureMode$AjcClosure5(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GestureLockActivity.GestureMode.init$_aroundBody4((GestureLockActivity.GestureMode) state[0], (String) state[1], Conversions.intValue(state[2]), (JoinPoint) state[3]);
        return null;
    }
}
