/*
 * Lets around advice resume sendTextMessage with the activity, a message, an int, four strings and
 * the join point, held in eight state slots.
 */
package com.evrerel.ercs.biz.chat.activity;

import com.evrerel.ercs.tech.db.bean.Message;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MessageActivity2$AjcClosure51 extends AroundClosure {

    public MessageActivity2$AjcClosure51(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        Object[] state1;

        state1 = this.state;
        // Slot 2 is unboxed by Conversions.intValue, and any other slot holding a non-null value
        // of the wrong type fails its cast.
        MessageActivity2.sendTextMessage_aroundBody50((MessageActivity2) state1[0], (Message) state1[1], Conversions.intValue(state1[2]), (String) state1[3], (String) state1[4], (String) state1[5], (String) state1[6], (JoinPoint) state1[7]);
        return null;
    }
}
