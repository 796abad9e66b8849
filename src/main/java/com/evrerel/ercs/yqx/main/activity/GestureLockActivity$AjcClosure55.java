/*
 * run ignores its parameter, reads the activity and JoinPoint stored at construction, and returns
 * the value of _access$300_aroundBody54 as an Object.
 */
package com.evrerel.ercs.yqx.main.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GestureLockActivity$AjcClosure55 extends AroundClosure {
    public GestureLockActivity$AjcClosure55(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return GestureLockActivity._access$300_aroundBody54((GestureLockActivity) state[0], (JoinPoint) state[1]);
    }
}
