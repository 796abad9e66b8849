/*
 * When the around advice proceeds, run ignores its args and unpacks the array given at
 * construction. state[0] is the Context, state[1] a boxed int unboxed by Conversions.intValue, and
 * state[2] the JoinPoint. It returns null.
 */
package com.evrerel.ercs.yqx.reminder;

import android.content.Context;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Runs showActivity_aroundBody0 with the state packed by its woven caller.
 */
public class PersonalReminderActivity$AjcClosure1 extends AroundClosure {

    public PersonalReminderActivity$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PersonalReminderActivity.showActivity_aroundBody0((Context) state[0], Conversions.intValue(state[1]), (JoinPoint) state[2]);
        return null;
    }
}
