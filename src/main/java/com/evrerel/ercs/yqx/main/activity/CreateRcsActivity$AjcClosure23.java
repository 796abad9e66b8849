/*
 * Around closure whose run passes the activity and join point from its state to
 * _access$300_aroundBody22 and returns that method's result unchanged.
 */
package com.evrerel.ercs.yqx.main.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CreateRcsActivity$AjcClosure23 extends AroundClosure {
    public CreateRcsActivity$AjcClosure23(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return CreateRcsActivity._access$300_aroundBody22((CreateRcsActivity) state[0], (JoinPoint) state[1]);
    }
}
