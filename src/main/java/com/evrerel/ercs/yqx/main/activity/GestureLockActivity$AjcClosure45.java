/*
 * run casts the two stored slots to the activity and the JoinPoint, invokes onDestroy_aroundBody44
 * and returns null without using any result.
 */
package com.evrerel.ercs.yqx.main.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GestureLockActivity$AjcClosure45 extends AroundClosure {
    public GestureLockActivity$AjcClosure45(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GestureLockActivity.onDestroy_aroundBody44((GestureLockActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
