/*
 * Proceeding calls run, which ignores its args. state[0] is the activity, state[1] and state[2]
 * are two Strings passed in that order, and state[3] is the JoinPoint. It returns null.
 */
package com.evrerel.ercs.yqx.reminder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs handleEditReminder_aroundBody14 with the state packed by its woven caller.
 */
public class PersonalReminderActivity$AjcClosure15 extends AroundClosure {

    public PersonalReminderActivity$AjcClosure15(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PersonalReminderActivity.handleEditReminder_aroundBody14((PersonalReminderActivity) state[0], (String) state[1], (String) state[2], (JoinPoint) state[3]);
        return null;
    }
}
