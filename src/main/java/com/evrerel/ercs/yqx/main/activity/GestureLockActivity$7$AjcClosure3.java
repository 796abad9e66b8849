/*
 * Closure for GestureLockActivity$7.onClick; run unpacks the listener, the view and the join
 * point, and calls onClickAroundBody, which invokes access$700 on the owning activity.
 */
package com.evrerel.ercs.yqx.main.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GestureLockActivity$7$AjcClosure3 extends AroundClosure {
    public GestureLockActivity$7$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        GestureLockActivity$7.onClickAroundBody((GestureLockActivity$7) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
