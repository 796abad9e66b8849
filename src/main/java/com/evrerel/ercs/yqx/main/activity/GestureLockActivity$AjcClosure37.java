/*
 * run ignores its parameter and reads the array stored at construction, passing the activity, a
 * String and the JoinPoint to showTipDes_aroundBody36, then returns null.
 */
package com.evrerel.ercs.yqx.main.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GestureLockActivity$AjcClosure37 extends AroundClosure {
    public GestureLockActivity$AjcClosure37(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GestureLockActivity.showTipDes_aroundBody36((GestureLockActivity) state[0], (String) state[1], (JoinPoint) state[2]);
        return null;
    }
}
