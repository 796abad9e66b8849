/*
 * Passes an around advice's proceed call on to PersonalReminderActivity._access$700_aroundBody38
 * and hands back its long result boxed.
 */
package com.evrerel.ercs.yqx.reminder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Runs _access$702_aroundBody40 with the state packed by its woven caller.
 */
public class PersonalReminderActivity$AjcClosure41 extends AroundClosure {

    public PersonalReminderActivity$AjcClosure41(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The long argument sits boxed in state[1] and is unboxed by Conversions.longValue; the
        // JoinPoint moves to state[2], and the result is boxed again.
        return Conversions.longObject(PersonalReminderActivity._access$702_aroundBody40((PersonalReminderActivity) state[0], Conversions.longValue(state[1]), (JoinPoint) state[2]));
    }
}
