/*
 * Lets around advice resume onBackPressed, replaying the activity and join point saved in the
 * state array.
 */
package com.evrerel.ercs.biz.chat.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MessageActivity2$AjcClosure91 extends AroundClosure {

    public MessageActivity2$AjcClosure91(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        Object[] state1;

        state1 = this.state;
        // Only the stored state is used, and the call's lack of a result is reported as null.
        MessageActivity2.onBackPressed_aroundBody90((MessageActivity2) state1[0], (JoinPoint) state1[1]);
        return null;
    }
}
