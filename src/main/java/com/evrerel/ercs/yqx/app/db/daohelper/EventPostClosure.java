/*
 * Lets AspectJ around-advice run a deferred EventBus post: run reads helper, bus, event and join
 * point from state slots 0 to 3 and passes them to MessageDaoHelper.postEvent.
 */
package com.evrerel.ercs.yqx.app.db.daohelper;

import de.greenrobot.event.EventBus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class EventPostClosure extends AroundClosure {
    public EventPostClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MessageDaoHelper.postEvent((MessageDaoHelper) state[0],
                (EventBus) state[1],
                state[2],
                (JoinPoint) state[3]);
        return null;
    }
}
