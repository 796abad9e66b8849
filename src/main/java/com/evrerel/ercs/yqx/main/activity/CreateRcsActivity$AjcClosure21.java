/*
 * Around closure whose run passes the activity and join point from its state to
 * _access$200_aroundBody20 and returns that method's result unchanged.
 */
package com.evrerel.ercs.yqx.main.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CreateRcsActivity$AjcClosure21 extends AroundClosure {
    public CreateRcsActivity$AjcClosure21(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return CreateRcsActivity._access$200_aroundBody20((CreateRcsActivity) state[0], (JoinPoint) state[1]);
    }
}
