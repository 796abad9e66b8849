/*
 * Keeps the activity in slot 0 and the JoinPoint in slot 1; run passes both to finish_aroundBody46
 * and returns null.
 */
package com.evrerel.ercs.yqx.main.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GestureLockActivity$AjcClosure47 extends AroundClosure {
    public GestureLockActivity$AjcClosure47(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GestureLockActivity.finish_aroundBody46((GestureLockActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
