/*
 * run returns whatever getAccount_aroundBody38 returns, called with a two-slot state array holding
 * the activity and the JoinPoint.
 */
package com.evrerel.ercs.yqx.main.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GestureLockActivity$AjcClosure39 extends AroundClosure {
    public GestureLockActivity$AjcClosure39(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return GestureLockActivity.getAccount_aroundBody38((GestureLockActivity) state[0], (JoinPoint) state[1]);
    }
}
