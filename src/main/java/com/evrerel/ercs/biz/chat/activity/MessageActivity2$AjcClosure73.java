/*
 * Lets around advice resume createTeleConf, replaying the activity and join point stored in the
 * state array.
 */
package com.evrerel.ercs.biz.chat.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MessageActivity2$AjcClosure73 extends AroundClosure {

    public MessageActivity2$AjcClosure73(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        Object[] state1;

        state1 = this.state;
        // Slot order is activity then join point, and the absent result is returned as null.
        MessageActivity2.createTeleConf_aroundBody72((MessageActivity2) state1[0], (JoinPoint) state1[1]);
        return null;
    }
}
