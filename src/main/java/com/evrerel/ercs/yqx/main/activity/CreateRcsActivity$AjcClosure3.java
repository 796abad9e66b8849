/*
 * Around closure whose run calls onCreate_aroundBody2 with the activity, Bundle and join point
 * stored in its state at indexes 0, 1 and 2, then returns null.
 */
package com.evrerel.ercs.yqx.main.activity;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CreateRcsActivity$AjcClosure3 extends AroundClosure {
    public CreateRcsActivity$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CreateRcsActivity.onCreate_aroundBody2((CreateRcsActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
