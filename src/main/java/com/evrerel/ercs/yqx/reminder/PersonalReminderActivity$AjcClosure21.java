/*
 * run ignores its args. It passes state[0] as the activity and state[1] as the JoinPoint to the
 * body, and returns null since the body yields no value.
 */
package com.evrerel.ercs.yqx.reminder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs initToolBar_aroundBody20 with the state packed by its woven caller.
 */
public class PersonalReminderActivity$AjcClosure21 extends AroundClosure {

    public PersonalReminderActivity$AjcClosure21(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PersonalReminderActivity.initToolBar_aroundBody20((PersonalReminderActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
