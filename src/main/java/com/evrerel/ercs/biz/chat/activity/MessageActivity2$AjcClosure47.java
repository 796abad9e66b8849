/*
 * Lets around advice resume sendPubAccountMessage with the activity, a message, a long, a string
 * and the join point held in its state array.
 */
package com.evrerel.ercs.biz.chat.activity;

import com.evrerel.ercs.tech.db.bean.Message;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MessageActivity2$AjcClosure47 extends AroundClosure {

    public MessageActivity2$AjcClosure47(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        Object[] state1;

        state1 = this.state;
        // Slot 2 holds a boxed number that Conversions.longValue turns back into a primitive long
        // before the call.
        MessageActivity2.sendPubAccountMessage_aroundBody46((MessageActivity2) state1[0], (Message) state1[1], Conversions.longValue(state1[2]), (String) state1[3], (JoinPoint) state1[4]);
        return null;
    }
}
