/*
 * Around closure whose run passes the activity and join point from its state to
 * _access$400_aroundBody24 and returns that method's result unchanged.
 */
package com.evrerel.ercs.yqx.main.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CreateRcsActivity$AjcClosure25 extends AroundClosure {
    public CreateRcsActivity$AjcClosure25(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return CreateRcsActivity._access$400_aroundBody24((CreateRcsActivity) state[0], (JoinPoint) state[1]);
    }
}
