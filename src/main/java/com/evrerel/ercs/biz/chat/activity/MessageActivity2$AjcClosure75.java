/*
 * Lets around advice resume checkConversation, replaying the activity and join point captured when
 * the closure was built.
 */
package com.evrerel.ercs.biz.chat.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MessageActivity2$AjcClosure75 extends AroundClosure {

    public MessageActivity2$AjcClosure75(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        Object[] state1;

        state1 = this.state;
        // The parameter of run is ignored in favour of the stored state, and null is returned.
        MessageActivity2.checkConversation_aroundBody74((MessageActivity2) state1[0], (JoinPoint) state1[1]);
        return null;
    }
}
