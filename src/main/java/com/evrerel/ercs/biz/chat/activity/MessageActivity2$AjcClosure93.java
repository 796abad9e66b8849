/*
 * Lets around advice resume onDestroy by replaying the activity and join point held in its state.
 */
package com.evrerel.ercs.biz.chat.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MessageActivity2$AjcClosure93 extends AroundClosure {

    public MessageActivity2$AjcClosure93(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        Object[] state1;

        state1 = this.state;
        // Slot 0 is the activity and slot 1 the join point, and null is returned for the call
        // without a result.
        MessageActivity2.onDestroy_aroundBody92((MessageActivity2) state1[0], (JoinPoint) state1[1]);
        return null;
    }
}
