/*
 * Stores an argument array at construction; run casts slots 0, 1 and 2 to the activity, a String
 * and the JoinPoint, calls showErrorDes_aroundBody34 and returns null.
 */
package com.evrerel.ercs.yqx.main.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GestureLockActivity$AjcClosure35 extends AroundClosure {
    public GestureLockActivity$AjcClosure35(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GestureLockActivity.showErrorDes_aroundBody34((GestureLockActivity) state[0], (String) state[1], (JoinPoint) state[2]);
        return null;
    }
}
