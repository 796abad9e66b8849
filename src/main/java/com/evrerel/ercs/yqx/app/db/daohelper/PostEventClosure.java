/*
 * Carries the helper, bus, event and join point packed by CommentDaoHelper.notifyEventBus, and
 * running it performs the post through CommentDaoHelper.postToBus.
 */
package com.evrerel.ercs.yqx.app.db.daohelper;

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
        CommentDaoHelper.postToBus((CommentDaoHelper) state[0], (EventBus) state[1], state[2], (JoinPoint) state[3]);
        return null;
    }
}
