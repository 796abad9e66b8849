/*
 * Closure that runs onClickAround with the listener, the clicked view and the join point stored by
 * GestureLockActivity$2.onClick, once LogAspect's advice proceeds.
 */
package com.evrerel.ercs.yqx.main.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GestureLockActivity$2$AjcClosure3 extends AroundClosure {
    public GestureLockActivity$2$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] params) {
        Object[] state = this.state;
        GestureLockActivity$2.onClickAround((GestureLockActivity$2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
