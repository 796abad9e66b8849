/*
 * Closure for GestureLockActivity$6.run; its run hands the runnable and join point to
 * runAroundBody, which commits is_set_gesture to preferences.
 */
package com.evrerel.ercs.yqx.main.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GestureLockActivity$6$AjcClosure3 extends AroundClosure {
    public GestureLockActivity$6$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        GestureLockActivity$6.runAroundBody((GestureLockActivity$6) state[0], (JoinPoint) state[1]);
        return null;
    }
}
