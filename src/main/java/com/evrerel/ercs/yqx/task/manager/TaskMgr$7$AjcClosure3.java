/*
 * Wraps the second EventBus post in TaskMgr$7.onSuccess as an AspectJ around closure: run reads
 * handler, bus, event and join point from the state array in that order and passes them to
 * post_aroundBody2.
 */
package com.evrerel.ercs.yqx.task.manager;

import de.greenrobot.event.EventBus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TaskMgr$7$AjcClosure3 extends AroundClosure {
    public TaskMgr$7$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        TaskMgr$7.post_aroundBody2((TaskMgr$7) state[0], (EventBus) state[1], state[2], (JoinPoint) state[3]);
        return null;
    }
}
