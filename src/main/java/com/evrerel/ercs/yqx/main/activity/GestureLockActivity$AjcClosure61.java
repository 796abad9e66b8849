/*
 * Forwards the stored activity, the String in slot 1 and the JoinPoint in slot 2 to
 * _access$600_aroundBody60 and returns null; a null String passes the cast unchanged.
 */
package com.evrerel.ercs.yqx.main.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GestureLockActivity$AjcClosure61 extends AroundClosure {
    public GestureLockActivity$AjcClosure61(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GestureLockActivity._access$600_aroundBody60((GestureLockActivity) state[0], (String) state[1], (JoinPoint) state[2]);
        return null;
    }
}
