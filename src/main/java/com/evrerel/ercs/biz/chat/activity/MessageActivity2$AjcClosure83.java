/*
 * Lets around advice resume blockUserOperation, replaying the activity and join point captured in
 * its state.
 */
package com.evrerel.ercs.biz.chat.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MessageActivity2$AjcClosure83 extends AroundClosure {

    public MessageActivity2$AjcClosure83(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        Object[] state1;

        state1 = this.state;
        // Reads the stored array in the order activity then join point, and returns null since no
        // value comes back.
        MessageActivity2.blockUserOperation_aroundBody82((MessageActivity2) state1[0], (JoinPoint) state1[1]);
        return null;
    }
}
