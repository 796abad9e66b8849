/*
 * run casts the two stored slots to the activity and the JoinPoint, calls _access$700_aroundBody62
 * and returns null, ignoring the array handed to run.
 */
package com.evrerel.ercs.yqx.main.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GestureLockActivity$AjcClosure63 extends AroundClosure {
    public GestureLockActivity$AjcClosure63(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GestureLockActivity._access$700_aroundBody62((GestureLockActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
