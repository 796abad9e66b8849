/*
 * AspectJ around-closure holding the helper, bus, event and join point in its state array; run
 * passes them to post_aroundBody0, which posts the event.
 */
package com.evrerel.ercs.yqx.app.db.daohelper;

import de.greenrobot.event.EventBus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TaskDaoHelper$AjcClosure1 extends AroundClosure {
    public TaskDaoHelper$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        TaskDaoHelper.post_aroundBody0((TaskDaoHelper) state[0], (EventBus) state[1], state[2], (JoinPoint) state[3]);
        return null;
    }
}
