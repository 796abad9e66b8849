/*
 * Lets around advice resume forwardPicMessage, replaying the activity, message and join point
 * stored when the closure was built.
 */
package com.evrerel.ercs.biz.chat.activity;

import com.evrerel.ercs.tech.db.bean.Message;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MessageActivity2$AjcClosure55 extends AroundClosure {

    public MessageActivity2$AjcClosure55(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        Object[] state1;

        state1 = this.state;
        // run returns null because the wrapped call yields no value, and its own argument is left
        // unused.
        MessageActivity2.forwardPicMessage_aroundBody54((MessageActivity2) state1[0], (Message) state1[1], (JoinPoint) state1[2]);
        return null;
    }
}
