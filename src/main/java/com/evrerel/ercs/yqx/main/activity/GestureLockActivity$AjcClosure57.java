/*
 * Calls _access$400_aroundBody56 with the two stored slots and passes its return value straight
 * back; slot 0 must hold a GestureLockActivity or the cast fails.
 */
package com.evrerel.ercs.yqx.main.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GestureLockActivity$AjcClosure57 extends AroundClosure {
    public GestureLockActivity$AjcClosure57(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return GestureLockActivity._access$400_aroundBody56((GestureLockActivity) state[0], (JoinPoint) state[1]);
    }
}
