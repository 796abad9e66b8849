/*
 * run passes the activity, the raw List in slot 1 and the JoinPoint in slot 2 to
 * _access$100_aroundBody50; a wrong type in any slot fails with ClassCastException.
 */
package com.evrerel.ercs.yqx.main.activity;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GestureLockActivity$AjcClosure51 extends AroundClosure {
    public GestureLockActivity$AjcClosure51(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GestureLockActivity._access$100_aroundBody50((GestureLockActivity) state[0], (List) state[1], (JoinPoint) state[2]);
        return null;
    }
}
