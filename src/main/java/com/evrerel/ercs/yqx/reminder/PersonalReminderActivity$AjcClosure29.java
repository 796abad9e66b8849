/*
 * When the advice proceeds, run passes state[0] as the activity and state[1] as the JoinPoint to
 * the body, ignores its args, and returns null.
 */
package com.evrerel.ercs.yqx.reminder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs _access$200_aroundBody28 with the state packed by its woven caller.
 */
public class PersonalReminderActivity$AjcClosure29 extends AroundClosure {

    public PersonalReminderActivity$AjcClosure29(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PersonalReminderActivity._access$200_aroundBody28((PersonalReminderActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
