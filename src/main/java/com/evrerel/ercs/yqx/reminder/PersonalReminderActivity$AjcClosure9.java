/*
 * Passes an around advice's proceed call on to
 * PersonalReminderActivity.showCompleteReminderGuideView_aroundBody6, which returns nothing.
 */
package com.evrerel.ercs.yqx.reminder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs onEventMainThread_aroundBody8 with the state packed by its woven caller.
 */
public class PersonalReminderActivity$AjcClosure9 extends AroundClosure {

    public PersonalReminderActivity$AjcClosure9(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The event in state[1] is passed as a plain Object without a cast, so an event of any
        // type gets through to the body.
        PersonalReminderActivity.onEventMainThread_aroundBody8((PersonalReminderActivity) state[0], state[1], (JoinPoint) state[2]);
        return null;
    }
}
