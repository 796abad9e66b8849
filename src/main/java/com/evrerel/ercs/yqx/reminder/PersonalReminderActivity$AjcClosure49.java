/*
 * Passes an around advice's proceed call on to PersonalReminderActivity._access$402_aroundBody46,
 * which takes a DialogFragment along with the activity.
 */
package com.evrerel.ercs.yqx.reminder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Runs _access$1000_aroundBody48 with the state packed by its woven caller.
 */
public class PersonalReminderActivity$AjcClosure49 extends AroundClosure {

    public PersonalReminderActivity$AjcClosure49(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // run must return an Object, so Conversions.longObject boxes the long; state[0] is the
        // activity and state[1] the JoinPoint.
        return Conversions.longObject(PersonalReminderActivity._access$1000_aroundBody48((PersonalReminderActivity) state[0], (JoinPoint) state[1]));
    }
}
