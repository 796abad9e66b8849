/*
 * Lets around advice resume checkConversationNotCreate by replaying the activity and join point
 * kept in its state.
 */
package com.evrerel.ercs.biz.chat.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MessageActivity2$AjcClosure77 extends AroundClosure {

    public MessageActivity2$AjcClosure77(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        Object[] state1;

        state1 = this.state;
        // Two slots are cast in order, and because the call yields nothing the advice gets null
        // back.
        MessageActivity2.checkConversationNotCreate_aroundBody76((MessageActivity2) state1[0], (JoinPoint) state1[1]);
        return null;
    }
}
