/*
 * Passes an around advice's proceed call on to PersonalReminderActivity._access$600_aroundBody36
 * and hands back its int result boxed.
 */
package com.evrerel.ercs.yqx.reminder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Runs _access$700_aroundBody38 with the state packed by its woven caller.
 */
public class PersonalReminderActivity$AjcClosure39 extends AroundClosure {

    public PersonalReminderActivity$AjcClosure39(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // run must return an Object, so Conversions.longObject boxes the long; state[0] is the
        // activity and state[1] the JoinPoint.
        return Conversions.longObject(PersonalReminderActivity._access$700_aroundBody38((PersonalReminderActivity) state[0], (JoinPoint) state[1]));
    }
}
