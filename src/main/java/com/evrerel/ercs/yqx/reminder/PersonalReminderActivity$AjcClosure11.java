/*
 * When the advice proceeds, run ignores its args and reads the construction array: state[0] is the
 * activity and state[1] the JoinPoint. The body returns nothing, so run returns null.
 */
package com.evrerel.ercs.yqx.reminder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs initdata_aroundBody10 with the state packed by its woven caller.
 */
public class PersonalReminderActivity$AjcClosure11 extends AroundClosure {

    public PersonalReminderActivity$AjcClosure11(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PersonalReminderActivity.initdata_aroundBody10((PersonalReminderActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
