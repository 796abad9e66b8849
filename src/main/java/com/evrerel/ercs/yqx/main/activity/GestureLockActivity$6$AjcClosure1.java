/*
 * Closure for GestureLockActivity$6's constructor; run unpacks four saved values (runnable,
 * activity, preferences, join point) in the order the constructor stored them, and calls the empty
 * initAroundBody.
 */
package com.evrerel.ercs.yqx.main.activity;

import android.content.SharedPreferences;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GestureLockActivity$6$AjcClosure1 extends AroundClosure {
    public GestureLockActivity$6$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        GestureLockActivity$6.initAroundBody((GestureLockActivity$6) state[0], (GestureLockActivity) state[1], (SharedPreferences) state[2], (JoinPoint) state[3]);
        return null;
    }
}
