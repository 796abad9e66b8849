/*
 * Lets around advice resume finish, replaying the activity and join point stored in the state
 * array.
 */
package com.evrerel.ercs.biz.chat.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MessageActivity2$AjcClosure97 extends AroundClosure {

    public MessageActivity2$AjcClosure97(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        Object[] state1;

        state1 = this.state;
        // The two slots are cast in fixed order, and null stands in for the call's absent result.
        MessageActivity2.finish_aroundBody96((MessageActivity2) state1[0], (JoinPoint) state1[1]);
        return null;
    }
}
