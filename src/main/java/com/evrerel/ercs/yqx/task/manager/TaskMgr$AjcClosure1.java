/*
 * Carries one EventBus post from TaskMgr as an AspectJ around closure: run casts the four state
 * slots to TaskMgr, EventBus, event and JoinPoint and passes them to TaskMgr.post_aroundBody0,
 * then returns null.
 */
package com.evrerel.ercs.yqx.task.manager;

import de.greenrobot.event.EventBus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TaskMgr$AjcClosure1 extends AroundClosure {
    public TaskMgr$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        TaskMgr.post_aroundBody0((TaskMgr) state[0], (EventBus) state[1], state[2], (JoinPoint) state[3]);
        return null;
    }
}
