/*
 * Lets the logging aspect run activity creation through a closure. run passes the activity, the
 * saved-state Bundle (which may be null) and the join point from state to onCreateBody, then
 * returns null.
 */
package com.evrerel.ercs.yqx.reminder;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnCreateClosure extends AroundClosure {

    public OnCreateClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PersonalReminderDetailActivity.onCreateBody((PersonalReminderDetailActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
