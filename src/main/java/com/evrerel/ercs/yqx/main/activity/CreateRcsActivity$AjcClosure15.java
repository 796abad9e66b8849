/*
 * Around closure whose run calls onBackPressed_aroundBody14 on the activity and join point held in
 * its state, then returns null.
 */
package com.evrerel.ercs.yqx.main.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CreateRcsActivity$AjcClosure15 extends AroundClosure {
    public CreateRcsActivity$AjcClosure15(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The args parameter is unused; only the stored state is read.
        Object[] state = this.state;
        CreateRcsActivity.onBackPressed_aroundBody14((CreateRcsActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
