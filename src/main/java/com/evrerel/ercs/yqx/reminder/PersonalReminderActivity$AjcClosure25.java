/*
 * run ignores its args and hands state[0], cast to the activity, and state[1], cast to JoinPoint,
 * to the body. It returns null because the body is void.
 */
package com.evrerel.ercs.yqx.reminder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs _access$000_aroundBody24 with the state packed by its woven caller.
 */
public class PersonalReminderActivity$AjcClosure25 extends AroundClosure {

    public PersonalReminderActivity$AjcClosure25(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PersonalReminderActivity._access$000_aroundBody24((PersonalReminderActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
