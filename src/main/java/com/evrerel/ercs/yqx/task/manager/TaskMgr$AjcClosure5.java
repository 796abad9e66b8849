/*
 * Around closure used for a TaskMgr EventBus post: run casts state slots 0 to 3 to TaskMgr,
 * EventBus, event and JoinPoint and forwards them to TaskMgr.post_aroundBody4, then returns null.
 */
package com.evrerel.ercs.yqx.task.manager;

import de.greenrobot.event.EventBus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TaskMgr$AjcClosure5 extends AroundClosure {
    public TaskMgr$AjcClosure5(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        TaskMgr.post_aroundBody4((TaskMgr) state[0], (EventBus) state[1], state[2], (JoinPoint) state[3]);
        return null;
    }
}
