/*
 * run unboxes slot 1 to a primitive long with Conversions.longValue and passes it between the
 * activity and the JoinPoint to _access$900_aroundBody66, returning null.
 */
package com.evrerel.ercs.yqx.main.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class GestureLockActivity$AjcClosure67 extends AroundClosure {
    public GestureLockActivity$AjcClosure67(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GestureLockActivity._access$900_aroundBody66((GestureLockActivity) state[0], Conversions.longValue(state[1]), (JoinPoint) state[2]);
        return null;
    }
}
