/*
 * Passes an around advice's proceed call on to PersonalReminderActivity.onCreate_aroundBody4,
 * together with the Bundle the activity was created with.
 */
package com.evrerel.ercs.yqx.reminder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Runs _access$1100_aroundBody50 with the state packed by its woven caller.
 */
public class PersonalReminderActivity$AjcClosure51 extends AroundClosure {

    public PersonalReminderActivity$AjcClosure51(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The int sits boxed in state[1] and is unboxed by Conversions.intValue, and the JoinPoint
        // is in state[2]; proceed gets null because the body is void.
        PersonalReminderActivity._access$1100_aroundBody50((PersonalReminderActivity) state[0], Conversions.intValue(state[1]), (JoinPoint) state[2]);
        return null;
    }
}
