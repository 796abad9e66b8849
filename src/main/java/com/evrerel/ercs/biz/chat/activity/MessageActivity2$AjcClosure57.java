/*
 * Lets around advice resume sendPicMessage, passing on the activity, message and join point saved
 * in the state array.
 */
package com.evrerel.ercs.biz.chat.activity;

import com.evrerel.ercs.tech.db.bean.Message;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MessageActivity2$AjcClosure57 extends AroundClosure {

    public MessageActivity2$AjcClosure57(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        Object[] state1;

        state1 = this.state;
        // Slots 0 to 2 are cast in order, and the call's lack of a result is reported to the
        // advice as null.
        MessageActivity2.sendPicMessage_aroundBody56((MessageActivity2) state1[0], (Message) state1[1], (JoinPoint) state1[2]);
        return null;
    }
}
