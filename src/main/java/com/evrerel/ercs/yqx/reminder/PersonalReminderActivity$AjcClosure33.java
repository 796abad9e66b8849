package com.evrerel.ercs.yqx.reminder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs _access$400_aroundBody32 with the state packed by its woven caller.
 */
public class PersonalReminderActivity$AjcClosure33 extends AroundClosure {

    public PersonalReminderActivity$AjcClosure33(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The args given to run are never read; state[0] must hold the activity and state[1] the
        // JoinPoint, or the casts throw.
        return PersonalReminderActivity._access$400_aroundBody32((PersonalReminderActivity) state[0], (JoinPoint) state[1]);
    }
}
