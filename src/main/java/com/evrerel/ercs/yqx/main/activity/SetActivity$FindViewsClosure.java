/*
 * Holds a SetActivity and its JoinPoint in the closure state so LogAspect's around advice can run
 * SetActivity.findViewsBody. run ignores its own args and returns null.
 */
package com.evrerel.ercs.yqx.main.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SetActivity$FindViewsClosure extends AroundClosure {
    public SetActivity$FindViewsClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        SetActivity.findViewsBody((SetActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
