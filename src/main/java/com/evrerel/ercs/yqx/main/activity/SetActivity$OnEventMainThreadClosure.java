/*
 * Lets LogAspect's around advice run SetActivity.onEventMainThreadBody. The event in state slot 1
 * is passed on uncast as an Object; the activity sits in slot 0 and the JoinPoint in slot 2.
 */
package com.evrerel.ercs.yqx.main.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SetActivity$OnEventMainThreadClosure extends AroundClosure {
    public SetActivity$OnEventMainThreadClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        SetActivity.onEventMainThreadBody((SetActivity) state[0], state[1], (JoinPoint) state[2]);
        return null;
    }
}
