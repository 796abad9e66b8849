/*
 * Closure holding the arguments of a GestureLockActivity$11 construction: the runnable, the
 * activity, the pattern list and the pass value.
 */
package com.evrerel.ercs.yqx.main.activity;

import java.util.LinkedList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class GestureLockActivity$11$AjcClosure1 extends AroundClosure {
    public GestureLockActivity$11$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] params) {
        Object[] state = this.state;
        // The pass value is stored as a Long, so Conversions.longValue unboxes it before
        // initAround is called.
        GestureLockActivity$11.initAround((GestureLockActivity$11) state[0], (GestureLockActivity) state[1], (LinkedList) state[2], Conversions.longValue(state[3]), (JoinPoint) state[4]);
        return null;
    }
}
