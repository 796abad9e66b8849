/*
 * Lets around advice resume onPause by replaying the activity and join point captured in its
 * state.
 */
package com.evrerel.ercs.biz.chat.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MessageActivity2$AjcClosure63 extends AroundClosure {

    public MessageActivity2$AjcClosure63(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        Object[] state1;

        state1 = this.state;
        // Only the stored array is read; the parameter passed to run plays no part.
        MessageActivity2.onPause_aroundBody62((MessageActivity2) state1[0], (JoinPoint) state1[1]);
        return null;
    }
}
