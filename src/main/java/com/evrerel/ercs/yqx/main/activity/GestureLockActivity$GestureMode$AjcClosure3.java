/*
 * run passes the String in slot 0 and the JoinPoint in slot 1 to the static
 * GestureMode.valueOf_aroundBody2 and returns its result; no instance is stored.
 */
package com.evrerel.ercs.yqx.main.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GestureLockActivity$GestureMode$AjcClosure3 extends AroundClosure {
    public GestureLockActivity$GestureMode$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return GestureLockActivity.GestureMode.valueOf_aroundBody2((String) state[0], (JoinPoint) state[1]);
    }
}
