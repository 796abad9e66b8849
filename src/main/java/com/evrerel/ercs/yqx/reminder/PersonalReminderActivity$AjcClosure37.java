/*
 * Passes an around advice's proceed call on to PersonalReminderActivity._access$500_aroundBody34,
 * with the target and join point taken from the captured state.
 */
package com.evrerel.ercs.yqx.reminder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Runs _access$600_aroundBody36 with the state packed by its woven caller.
 */
public class PersonalReminderActivity$AjcClosure37 extends AroundClosure {

    public PersonalReminderActivity$AjcClosure37(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // run must return an Object, so Conversions.intObject boxes the int; state[0] is the
        // activity and state[1] the JoinPoint.
        return Conversions.intObject(PersonalReminderActivity._access$600_aroundBody36((PersonalReminderActivity) state[0], (JoinPoint) state[1]));
    }
}
