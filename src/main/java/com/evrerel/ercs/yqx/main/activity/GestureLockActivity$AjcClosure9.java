/*
 * Calls initViews_aroundBody8 with the activity from slot 0 and the JoinPoint from slot 1 of the
 * stored array and returns null; run's parameter is unused.
 */
package com.evrerel.ercs.yqx.main.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GestureLockActivity$AjcClosure9 extends AroundClosure {
    public GestureLockActivity$AjcClosure9(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GestureLockActivity.initViews_aroundBody8((GestureLockActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
