/*
 * Lets the logging aspect run event handling through a closure. run passes the activity, the raw
 * event object and the join point from state to onEventMainThreadBody, then returns null.
 */
package com.evrerel.ercs.yqx.reminder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnEventMainThreadClosure extends AroundClosure {

    public OnEventMainThreadClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PersonalReminderDetailActivity.onEventMainThreadBody((PersonalReminderDetailActivity) state[0], state[1], (JoinPoint) state[2]);
        return null;
    }
}
