/*
 * Lets the logging aspect run the view setup through a closure. run takes the activity and join
 * point from the state that initView built, calls initViewBody, and returns null.
 */
package com.evrerel.ercs.yqx.reminder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class InitViewClosure extends AroundClosure {

    public InitViewClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PersonalReminderDetailActivity.initViewBody((PersonalReminderDetailActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
