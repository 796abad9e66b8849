/*
 * Lets around advice resume _access$000 with the stored activity and join point and passes its
 * Object result back.
 */
package com.evrerel.ercs.biz.chat.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MessageActivity2$AjcClosure99 extends AroundClosure {

    public MessageActivity2$AjcClosure99(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        Object[] state1;
        Object result$;

        state1 = this.state;
        // The result is already an Object, so it is returned as is, with no boxing through
        // Conversions.
        result$ = MessageActivity2._access$000_aroundBody98((MessageActivity2) state1[0], (JoinPoint) state1[1]);
        return result$;
    }
}
