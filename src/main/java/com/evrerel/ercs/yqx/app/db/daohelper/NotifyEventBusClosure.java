/*
 * Runs an advised call when the closure is invoked, by passing its captured state (the helper, the
 * EventBus, an argument and the join point) to ConversationDaoHelper.postAroundBody, then returns
 * null.
 */
package com.evrerel.ercs.yqx.app.db.daohelper;

import de.greenrobot.event.EventBus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NotifyEventBusClosure extends AroundClosure {
    public NotifyEventBusClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ConversationDaoHelper.postAroundBody((ConversationDaoHelper) state[0], (EventBus) state[1], state[2], (JoinPoint) state[3]);
        return null;
    }
}
