/*
 * Around closure for GestureLockActivity$9.onClick: when LogAspect's advice proceeds it reads the
 * listener, the clicked View and the join point by index and runs onClick_aroundBody2.
 */
package com.evrerel.ercs.yqx.main.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GestureLockActivity$9$AjcClosure3 extends AroundClosure {
    public GestureLockActivity$9$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GestureLockActivity$9 listener = (GestureLockActivity$9) state[0];
        View view = (View) state[1];
        JoinPoint thisJoinPoint = (JoinPoint) state[2];

        GestureLockActivity$9.onClick_aroundBody2(listener, view, thisJoinPoint);
        return null;
    }
}
