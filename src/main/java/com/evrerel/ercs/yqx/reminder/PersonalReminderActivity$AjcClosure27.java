/*
 * Unlike the void closures, run returns whatever the body returns. It takes state[0] as the
 * activity and state[1] as the JoinPoint, and ignores its args.
 */
package com.evrerel.ercs.yqx.reminder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs _access$100_aroundBody26 with the state packed by its woven caller.
 */
public class PersonalReminderActivity$AjcClosure27 extends AroundClosure {

    public PersonalReminderActivity$AjcClosure27(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return PersonalReminderActivity._access$100_aroundBody26((PersonalReminderActivity) state[0], (JoinPoint) state[1]);
    }
}
