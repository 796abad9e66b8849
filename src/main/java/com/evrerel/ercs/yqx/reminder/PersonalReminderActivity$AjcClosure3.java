/*
 * run ignores its args and unpacks five slots. state[0] is the Activity, state[1] a String,
 * state[2] and state[3] boxed longs unboxed with Conversions.longValue, and state[4] the
 * JoinPoint. It returns null.
 */
package com.evrerel.ercs.yqx.reminder;

import android.app.Activity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Runs showActivity_aroundBody2 with the state packed by its woven caller.
 */
public class PersonalReminderActivity$AjcClosure3 extends AroundClosure {

    public PersonalReminderActivity$AjcClosure3(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PersonalReminderActivity.showActivity_aroundBody2((Activity) state[0], (String) state[1], Conversions.longValue(state[2]), Conversions.longValue(state[3]), (JoinPoint) state[4]);
        return null;
    }
}
