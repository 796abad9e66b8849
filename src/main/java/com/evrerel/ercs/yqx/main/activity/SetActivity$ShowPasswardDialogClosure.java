/*
 * Lets LogAspect's around advice run SetActivity.showPasswardDialogBody. State holds the activity,
 * a boxed Boolean that Conversions.booleanValue unboxes, and the JoinPoint. run ignores its own
 * args.
 */
package com.evrerel.ercs.yqx.main.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class SetActivity$ShowPasswardDialogClosure extends AroundClosure {
    public SetActivity$ShowPasswardDialogClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        SetActivity.showPasswardDialogBody((SetActivity) state[0], Conversions.booleanValue(state[1]), (JoinPoint) state[2]);
        return null;
    }
}
