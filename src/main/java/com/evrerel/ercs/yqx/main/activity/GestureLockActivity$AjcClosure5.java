/*
 * Slot 0 is cast to a plain Activity, not a GestureLockActivity; run casts five slots in order,
 * unboxes slot 3 to a boolean, and passes them with the callback and GestureMode to
 * checkGesture_aroundBody4, returning null.
 */
package com.evrerel.ercs.yqx.main.activity;

import android.app.Activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class GestureLockActivity$AjcClosure5 extends AroundClosure {
    public GestureLockActivity$AjcClosure5(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GestureLockActivity.checkGesture_aroundBody4((Activity) state[0], (GestureLockActivity.OnGestureSuccessCallback) state[1], (GestureLockActivity.GestureMode) state[2], Conversions.booleanValue(state[3]), (JoinPoint) state[4]);
        return null;
    }
}
