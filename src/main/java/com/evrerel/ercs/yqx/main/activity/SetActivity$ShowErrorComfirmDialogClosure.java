/*
 * Lets LogAspect's around advice run SetActivity.showErrorComfirmDialogBody. State holds the
 * activity, a boxed Boolean unboxed by Conversions.booleanValue, a message String that may be
 * null, and the JoinPoint, in that order.
 */
package com.evrerel.ercs.yqx.main.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class SetActivity$ShowErrorComfirmDialogClosure extends AroundClosure {
    public SetActivity$ShowErrorComfirmDialogClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        SetActivity.showErrorComfirmDialogBody((SetActivity) state[0], Conversions.booleanValue(state[1]), (String) state[2], (JoinPoint) state[3]);
        return null;
    }
}
