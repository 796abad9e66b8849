/*
 * Holds a SetActivity and its JoinPoint in the closure state so LogAspect's around advice can run
 * SetActivity.onDestroyBody. run ignores its own args and returns null.
 */
package com.evrerel.ercs.yqx.main.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SetActivity$OnDestroyClosure extends AroundClosure {
    public SetActivity$OnDestroyClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        SetActivity.onDestroyBody((SetActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
