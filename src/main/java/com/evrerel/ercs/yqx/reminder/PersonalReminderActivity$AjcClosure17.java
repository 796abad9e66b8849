/*
 * run reads only the construction array: state[0] is the activity, then two Strings in state[1]
 * and state[2] kept in order, then the JoinPoint in state[3]. The void body makes it return null.
 */
package com.evrerel.ercs.yqx.reminder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs handleAddReminder_aroundBody16 with the state packed by its woven caller.
 */
public class PersonalReminderActivity$AjcClosure17 extends AroundClosure {

    public PersonalReminderActivity$AjcClosure17(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PersonalReminderActivity.handleAddReminder_aroundBody16((PersonalReminderActivity) state[0], (String) state[1], (String) state[2], (JoinPoint) state[3]);
        return null;
    }
}
