/*
 * Lets the logging aspect run the activity-result handling through a closure. run unboxes
 * requestCode and resultCode from state[1] and state[2], takes the Intent and join point from
 * state[3] and state[4], and calls onActivityResultBody.
 */
package com.evrerel.ercs.yqx.reminder;

import android.content.Intent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class OnActivityResultClosure extends AroundClosure {

    public OnActivityResultClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PersonalReminderDetailActivity.onActivityResultBody((PersonalReminderDetailActivity) state[0], Conversions.intValue(state[1]), Conversions.intValue(state[2]), (Intent) state[3], (JoinPoint) state[4]);
        return null;
    }
}
