/*
 * Around closure whose run calls onClick_aroundBody8 with the activity, the View and the join
 * point taken from state indexes 0, 1 and 2, then returns null.
 */
package com.evrerel.ercs.yqx.main.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CreateRcsActivity$AjcClosure9 extends AroundClosure {
    public CreateRcsActivity$AjcClosure9(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CreateRcsActivity.onClick_aroundBody8((CreateRcsActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
