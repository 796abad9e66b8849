/*
 * Passes an around advice's proceed call on to PersonalReminderActivity._access$702_aroundBody40,
 * which takes a long argument and returns a long.
 */
package com.evrerel.ercs.yqx.reminder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs _access$800_aroundBody42 with the state packed by its woven caller.
 */
public class PersonalReminderActivity$AjcClosure43 extends AroundClosure {

    public PersonalReminderActivity$AjcClosure43(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The args given to run are never read; state[0] must hold the activity and state[1] the
        // JoinPoint, or the casts throw.
        return PersonalReminderActivity._access$800_aroundBody42((PersonalReminderActivity) state[0], (JoinPoint) state[1]);
    }
}
