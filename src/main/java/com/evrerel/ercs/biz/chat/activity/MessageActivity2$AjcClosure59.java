/*
 * Lets around advice resume sendVoiceMessage, replaying the activity, message and join point
 * captured in its state array.
 */
package com.evrerel.ercs.biz.chat.activity;

import com.evrerel.ercs.tech.db.bean.Message;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MessageActivity2$AjcClosure59 extends AroundClosure {

    public MessageActivity2$AjcClosure59(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        Object[] state1;

        state1 = this.state;
        // Reads the stored state rather than run's parameter, and returns null because the wrapped
        // call has no result.
        MessageActivity2.sendVoiceMessage_aroundBody58((MessageActivity2) state1[0], (Message) state1[1], (JoinPoint) state1[2]);
        return null;
    }
}
