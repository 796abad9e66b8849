/*
 * Wraps one EventBus post as an AspectJ around closure: run unpacks the state array (activity,
 * bus, event, join point) in that order, passes it to postEventBody and returns null.
 */
package com.evrerel.ercs.yqx.task.activity;

import de.greenrobot.event.EventBus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PostEventClosure extends AroundClosure {

    public PostEventClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        TaskCreateForMailActivity.postEventBody((TaskCreateForMailActivity)state[0], (EventBus)state[1], state[2], (JoinPoint)state[3]);
        return null;
    }
}
