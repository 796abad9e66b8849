/*
 * Around closure for GestureLockActivity$9$1.onSuccess: when LogAspect's advice proceeds it
 * unpacks {this, userid, origin, join point}, in the order onSuccess packed them, and runs
 * onSuccess_aroundBody2.
 */
package com.evrerel.ercs.yqx.main.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GestureLockActivity$9$1$AjcClosure3 extends AroundClosure {
    public GestureLockActivity$9$1$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GestureLockActivity$9$1 ajc$this = (GestureLockActivity$9$1) state[0];
        String userid = (String) state[1];
        String origin = (String) state[2];
        JoinPoint thisJoinPoint = (JoinPoint) state[3];

        GestureLockActivity$9$1.onSuccess_aroundBody2(ajc$this, userid, origin, thisJoinPoint);
        return null;
    }
}
