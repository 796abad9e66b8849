/*
 * run takes nothing from its args. It casts state[0] to the activity and state[1] to the
 * JoinPoint, calls the body with both, and returns null because the body is void.
 */
package com.evrerel.ercs.yqx.reminder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs initView_aroundBody12 with the state packed by its woven caller.
 */
public class PersonalReminderActivity$AjcClosure13 extends AroundClosure {

    public PersonalReminderActivity$AjcClosure13(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PersonalReminderActivity.initView_aroundBody12((PersonalReminderActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
