/*
 * Around closure for showErrorComfirmDialog: on proceed it reads the activity from state[0] and
 * the join point from state[1], runs showErrorComfirmDialog_aroundBody20 and returns null.
 */
package com.evrerel.ercs.yqx.main.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GestureLockActivity$AjcClosure21 extends AroundClosure {
    public GestureLockActivity$AjcClosure21(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GestureLockActivity ajc$this = (GestureLockActivity) state[0];
        JoinPoint thisJoinPoint = (JoinPoint) state[1];

        GestureLockActivity.showErrorComfirmDialog_aroundBody20(ajc$this, thisJoinPoint);
        return null;
    }
}
