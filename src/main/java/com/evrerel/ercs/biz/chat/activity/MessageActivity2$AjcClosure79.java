/*
 * Lets around advice resume onEventMainThread, replaying the activity, an event object and the
 * join point from the state array.
 */
package com.evrerel.ercs.biz.chat.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MessageActivity2$AjcClosure79 extends AroundClosure {

    public MessageActivity2$AjcClosure79(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        Object[] state1;

        state1 = this.state;
        // Slot 1 is passed as a plain Object with no cast, so any event type reaches the method
        // unchanged.
        MessageActivity2.onEventMainThread_aroundBody78((MessageActivity2) state1[0], state1[1], (JoinPoint) state1[2]);
        return null;
    }
}
