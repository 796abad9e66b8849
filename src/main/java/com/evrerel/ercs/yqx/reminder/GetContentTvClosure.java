/*
 * Lets the logging aspect read the content view through a closure. run takes the activity and join
 * point from the state that getContentTv built and returns getContentTvBody's TextView.
 */
package com.evrerel.ercs.yqx.reminder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GetContentTvClosure extends AroundClosure {

    public GetContentTvClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return PersonalReminderDetailActivity.getContentTvBody((PersonalReminderDetailActivity) state[0], (JoinPoint) state[1]);
    }
}
