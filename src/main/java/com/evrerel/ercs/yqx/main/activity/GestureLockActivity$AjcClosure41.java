/*
 * run forwards the stored activity, KeyEvent and JoinPoint to dispatchKeyEvent_aroundBody40 and
 * boxes its primitive boolean result with Conversions.booleanObject, because run must return an
 * Object.
 */
package com.evrerel.ercs.yqx.main.activity;

import android.view.KeyEvent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class GestureLockActivity$AjcClosure41 extends AroundClosure {
    public GestureLockActivity$AjcClosure41(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return Conversions.booleanObject(GestureLockActivity.dispatchKeyEvent_aroundBody40((GestureLockActivity) state[0], (KeyEvent) state[1], (JoinPoint) state[2]));
    }
}
