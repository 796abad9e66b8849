/*
 * Closure holding a GestureLockActivity$8, the activity, a SharedPreferences and a join point; run
 * casts them from state in that order and passes them to init$_aroundBody0.
 */
package com.evrerel.ercs.yqx.main.activity;

import android.content.SharedPreferences;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GestureLockActivity$8$AjcClosure1 extends AroundClosure {
    public GestureLockActivity$8$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        GestureLockActivity$8.init$_aroundBody0((GestureLockActivity$8) state[0], (GestureLockActivity) state[1], (SharedPreferences) state[2], (JoinPoint) state[3]);
        return null;
    }
}
