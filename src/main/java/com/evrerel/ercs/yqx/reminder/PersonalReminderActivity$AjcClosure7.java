/*
 * Passes an around advice's proceed call on to PersonalReminderActivity._access$1100_aroundBody50,
 * which takes an int argument and returns nothing.
 */
package com.evrerel.ercs.yqx.reminder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs showCompleteReminderGuideView_aroundBody6 with the state packed by its woven caller.
 */
public class PersonalReminderActivity$AjcClosure7 extends AroundClosure {

    public PersonalReminderActivity$AjcClosure7(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state[0] is the activity and state[1] the JoinPoint; the body is void, so run hands null
        // back to the advice.
        PersonalReminderActivity.showCompleteReminderGuideView_aroundBody6((PersonalReminderActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
