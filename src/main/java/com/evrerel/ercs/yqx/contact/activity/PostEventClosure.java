/*
 * Carries the handler, bus, event and join point into Hugo's around advice and, when the advice
 * proceeds, replays the EventBus post through InviteResponseHandler.post_aroundBody0.
 */
package com.evrerel.ercs.yqx.contact.activity;

import de.greenrobot.event.EventBus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PostEventClosure extends AroundClosure {
    public PostEventClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        InviteResponseHandler.post_aroundBody0((InviteResponseHandler)state[0],
                (EventBus)state[1],  state[2],  (JoinPoint)state[3]) ;
        return null;
    }
}
