/*
 * Around closure for trySetGestureLock. The state holds no GestureLockActivity receiver: state[0]
 * is an Activity argument, followed by the text, a boxed flag, the GestureMode, the
 * OnGestureSuccessCallback and the join point in that order. All of them go to
 * trySetGestureLock_aroundBody2 when LogAspect's advice proceeds, and the closure returns null.
 */
package com.evrerel.ercs.yqx.main.activity;

import android.app.Activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class GestureLockActivity$AjcClosure3 extends AroundClosure {
    public GestureLockActivity$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        Activity activity = (Activity) state[0];
        String text = (String) state[1];
        boolean flag = Conversions.booleanValue(state[2]);
        GestureLockActivity.GestureMode mode = (GestureLockActivity.GestureMode) state[3];
        GestureLockActivity.OnGestureSuccessCallback callback = (GestureLockActivity.OnGestureSuccessCallback) state[4];
        JoinPoint thisJoinPoint = (JoinPoint) state[5];

        GestureLockActivity.trySetGestureLock_aroundBody2(activity, text, flag, mode, callback, thisJoinPoint);
        return null;
    }
}
