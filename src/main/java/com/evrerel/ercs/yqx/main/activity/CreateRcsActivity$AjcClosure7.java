/*
 * Around closure whose run takes the activity, two boxed values, an Intent and the join point from
 * its state and calls onActivityResult_aroundBody6 with them, returning null.
 */
package com.evrerel.ercs.yqx.main.activity;

import android.content.Intent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class CreateRcsActivity$AjcClosure7 extends AroundClosure {
    public CreateRcsActivity$AjcClosure7(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Conversions.intValue turns the boxed entries at indexes 1 and 2 back into the int
        // arguments the body expects.
        CreateRcsActivity.onActivityResult_aroundBody6((CreateRcsActivity) state[0], Conversions.intValue(state[1]), Conversions.intValue(state[2]), (Intent) state[3], (JoinPoint) state[4]);
        return null;
    }
}
