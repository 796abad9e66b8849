/*
 * Holds a listener, an EventBus, an event and its join point, and posts the event when the around
 * advice proceeds.
 */
package com.evrerel.ercs.yqx.task.adapter;

import de.greenrobot.event.EventBus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TaskDesEditAdapter$2$AjcClosure1 extends AroundClosure {
    public TaskDesEditAdapter$2$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The slot order matches the array built in the listener's onClick.
        Object[] state = (Object[]) this.state;
        TaskDesEditAdapter$2.post_aroundBody0((TaskDesEditAdapter$2) state[0], (EventBus) state[1], state[2], (JoinPoint) state[3]);
        return null;
    }
}
