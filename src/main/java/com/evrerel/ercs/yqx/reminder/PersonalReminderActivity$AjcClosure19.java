/*
 * When the advice proceeds, run ignores its args and passes state[0], cast to the activity, and
 * state[1], cast to JoinPoint, to the body. It returns null because nothing comes back.
 */
package com.evrerel.ercs.yqx.reminder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs handleCompleteReminder_aroundBody18 with the state packed by its woven caller.
 */
public class PersonalReminderActivity$AjcClosure19 extends AroundClosure {

    public PersonalReminderActivity$AjcClosure19(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PersonalReminderActivity.handleCompleteReminder_aroundBody18((PersonalReminderActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
