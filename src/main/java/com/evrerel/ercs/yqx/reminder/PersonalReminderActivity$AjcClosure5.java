/*
 * Passes an around advice's proceed call on to PersonalReminderActivity._access$1000_aroundBody48
 * and hands back its long result boxed.
 */
package com.evrerel.ercs.yqx.reminder;

import android.os.Bundle;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs onCreate_aroundBody4 with the state packed by its woven caller.
 */
public class PersonalReminderActivity$AjcClosure5 extends AroundClosure {

    public PersonalReminderActivity$AjcClosure5(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state[1] is the Bundle handed to onCreate and may be null on a first start; the cast of
        // null still succeeds.
        PersonalReminderActivity.onCreate_aroundBody4((PersonalReminderActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        // The body returns void, so the advice's proceed receives null.
        return null;
    }
}
