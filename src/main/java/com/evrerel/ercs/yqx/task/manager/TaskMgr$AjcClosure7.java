/*
 * AspectJ around closure for a TaskMgr post call: run unpacks TaskMgr, EventBus, event and
 * JoinPoint from the state array in that order and calls TaskMgr.post_aroundBody6, then returns
 * null.
 */
package com.evrerel.ercs.yqx.task.manager;

import de.greenrobot.event.EventBus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TaskMgr$AjcClosure7 extends AroundClosure {
    public TaskMgr$AjcClosure7(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        TaskMgr.post_aroundBody6((TaskMgr) state[0], (EventBus) state[1], state[2], (JoinPoint) state[3]);
        return null;
    }
}
