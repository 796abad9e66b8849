package com.evrerel.ercs.yqx.main.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure whose run calls initView_aroundBody4 with the activity at state index 0 and the
 * join point at index 1, then returns null.
 */
public class CreateRcsActivity$AjcClosure5 extends AroundClosure {
    public CreateRcsActivity$AjcClosure5(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CreateRcsActivity.initView_aroundBody4((CreateRcsActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
