/*
 * Lets around advice resume isMeetCreateFromRcs and hands its boolean result back to the advice.
 */
package com.evrerel.ercs.biz.chat.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MessageActivity2$AjcClosure69 extends AroundClosure {

    public MessageActivity2$AjcClosure69(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        Object[] state1;
        boolean result$;

        state1 = this.state;
        // Slot 0 is the activity and slot 1 the join point, taken from the stored array.
        result$ = MessageActivity2.isMeetCreateFromRcs_aroundBody68((MessageActivity2) state1[0], (JoinPoint) state1[1]);
        // The primitive boolean is boxed through Conversions.booleanObject because run must return
        // an Object.
        return Conversions.booleanObject(result$);
    }
}
