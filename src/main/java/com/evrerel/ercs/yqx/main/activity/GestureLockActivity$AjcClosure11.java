/*
 * Around closure for initListener: on proceed it reads the GestureLockActivity from state[0] and
 * the JoinPoint from state[1], runs initListener_aroundBody10 and returns null, as the body yields
 * nothing.
 */
package com.evrerel.ercs.yqx.main.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GestureLockActivity$AjcClosure11 extends AroundClosure {
    public GestureLockActivity$AjcClosure11(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GestureLockActivity ajc$this = (GestureLockActivity) state[0];
        JoinPoint thisJoinPoint = (JoinPoint) state[1];

        GestureLockActivity.initListener_aroundBody10(ajc$this, thisJoinPoint);
        return null;
    }
}
