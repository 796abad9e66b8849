/*
 * When the advice proceeds, run reads the construction array. state[0] is the activity, state[1] a
 * boxed int unboxed through Conversions.intValue, and state[2] the JoinPoint. Its args are unused
 * and it returns null.
 */
package com.evrerel.ercs.yqx.reminder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Runs showConfirmDialog_aroundBody22 with the state packed by its woven caller.
 */
public class PersonalReminderActivity$AjcClosure23 extends AroundClosure {

    public PersonalReminderActivity$AjcClosure23(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PersonalReminderActivity.showConfirmDialog_aroundBody22((PersonalReminderActivity) state[0], Conversions.intValue(state[1]), (JoinPoint) state[2]);
        return null;
    }
}
