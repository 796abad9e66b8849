/*
 * Closure for GestureLockActivity$3.onClick that LogAspect receives; run unpacks the listener, the
 * clicked view and the join point, and does the click's real work through onClickAroundBody.
 */
package com.evrerel.ercs.yqx.main.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GestureLockActivity$3$AjcClosure3 extends AroundClosure {
    public GestureLockActivity$3$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        GestureLockActivity$3.onClickAroundBody((GestureLockActivity$3) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
