/*
 * Returns the result of _access$200_aroundBody52 unchanged, called with the activity from slot 0
 * and the JoinPoint from slot 1 of the stored array.
 */
package com.evrerel.ercs.yqx.main.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GestureLockActivity$AjcClosure53 extends AroundClosure {
    public GestureLockActivity$AjcClosure53(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return GestureLockActivity._access$200_aroundBody52((GestureLockActivity) state[0], (JoinPoint) state[1]);
    }
}
