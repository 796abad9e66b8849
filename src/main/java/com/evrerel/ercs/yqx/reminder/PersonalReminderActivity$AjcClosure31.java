/*
 * Passes an around advice's proceed call on to PersonalReminderActivity._access$300_aroundBody30,
 * with the target and join point taken from the captured state.
 */
package com.evrerel.ercs.yqx.reminder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs _access$300_aroundBody30 with the state packed by its woven caller.
 */
public class PersonalReminderActivity$AjcClosure31 extends AroundClosure {

    public PersonalReminderActivity$AjcClosure31(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The args given to run are never read; state[0] must hold the activity and state[1] the
        // JoinPoint, or the casts throw.
        return PersonalReminderActivity._access$300_aroundBody30((PersonalReminderActivity) state[0], (JoinPoint) state[1]);
    }
}
