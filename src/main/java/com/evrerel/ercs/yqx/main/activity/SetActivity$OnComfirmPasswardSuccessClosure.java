/*
 * Lets LogAspect's around advice run SetActivity.onComfirmPasswardSuccessBody. State holds the
 * activity, a boxed Boolean and the JoinPoint. Conversions.booleanValue unboxes slot 1, so callers
 * must store the flag boxed there.
 */
package com.evrerel.ercs.yqx.main.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class SetActivity$OnComfirmPasswardSuccessClosure extends AroundClosure {
    public SetActivity$OnComfirmPasswardSuccessClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        SetActivity.onComfirmPasswardSuccessBody((SetActivity) state[0], Conversions.booleanValue(state[1]), (JoinPoint) state[2]);
        return null;
    }
}
