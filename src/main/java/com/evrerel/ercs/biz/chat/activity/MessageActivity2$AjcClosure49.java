/*
 * Lets around advice resume sendRichTextMessage, passing the activity, five strings and the join
 * point from the state array in slot order.
 */
package com.evrerel.ercs.biz.chat.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MessageActivity2$AjcClosure49 extends AroundClosure {

    public MessageActivity2$AjcClosure49(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        Object[] state1;

        state1 = this.state;
        // Seven slots are read, indices 0 to 6, with the join point in the last one.
        MessageActivity2.sendRichTextMessage_aroundBody48((MessageActivity2) state1[0], (String) state1[1], (String) state1[2], (String) state1[3], (String) state1[4], (String) state1[5], (JoinPoint) state1[6]);
        return null;
    }
}
