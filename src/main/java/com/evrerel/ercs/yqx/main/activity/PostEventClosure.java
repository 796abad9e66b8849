/*
 * Carries the arguments of an EventBus post as state ordered TaskActivity, EventBus, event,
 * JoinPoint; run unpacks them in that order, calls TaskActivity.postEvent and returns null because
 * the post is void.
 */
package com.evrerel.ercs.yqx.main.activity;

import de.greenrobot.event.EventBus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PostEventClosure extends AroundClosure {

    public PostEventClosure(Object[] state){
        super(state);
    }

    @Override
    public Object run(Object[] args) {

        Object[] state = getState();
        TaskActivity.postEvent((TaskActivity)state[0],(EventBus)state[1],state[2],(JoinPoint)state[3]);
        return null;

    }
}
