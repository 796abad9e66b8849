/*
 * Lets the logging aspect run the toolbar setup through a closure. run takes the activity and join
 * point from the state that initToolBar built, calls initToolBarBody, and returns null.
 */
package com.evrerel.ercs.yqx.reminder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class InitToolBarClosure extends AroundClosure {

    public InitToolBarClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PersonalReminderDetailActivity.initToolBarBody((PersonalReminderDetailActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
