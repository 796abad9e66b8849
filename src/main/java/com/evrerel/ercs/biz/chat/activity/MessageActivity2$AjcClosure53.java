/*
 * Lets around advice resume sendLocationMessage, replaying ten state slots: activity, message, an
 * int, a string, two doubles, three strings and the join point.
 */
package com.evrerel.ercs.biz.chat.activity;

import com.evrerel.ercs.tech.db.bean.Message;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MessageActivity2$AjcClosure53 extends AroundClosure {

    public MessageActivity2$AjcClosure53(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        Object[] state1;

        state1 = this.state;
        // Slots 4 and 5 go through Conversions.doubleValue and slot 2 through intValue, so those
        // slots have to hold boxed numbers.
        MessageActivity2.sendLocationMessage_aroundBody52((MessageActivity2) state1[0], (Message) state1[1], Conversions.intValue(state1[2]), (String) state1[3], Conversions.doubleValue(state1[4]), Conversions.doubleValue(state1[5]), (String) state1[6], (String) state1[7], (String) state1[8], (JoinPoint) state1[9]);
        return null;
    }
}
