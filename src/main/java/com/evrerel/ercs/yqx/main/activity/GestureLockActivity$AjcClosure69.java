/*
 * Keeps the activity and JoinPoint from construction and, on run, hands them to
 * _access$1000_aroundBody68, returning null rather than any result.
 */
package com.evrerel.ercs.yqx.main.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GestureLockActivity$AjcClosure69 extends AroundClosure {
    public GestureLockActivity$AjcClosure69(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GestureLockActivity._access$1000_aroundBody68((GestureLockActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
