/*
 * Around closure whose run passes the activity and join point held in its state to
 * _access$000_aroundBody16 and returns null.
 */
package com.evrerel.ercs.yqx.main.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CreateRcsActivity$AjcClosure17 extends AroundClosure {
    public CreateRcsActivity$AjcClosure17(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The args parameter is ignored in favour of the stored state.
        Object[] state = this.state;
        CreateRcsActivity._access$000_aroundBody16((CreateRcsActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
