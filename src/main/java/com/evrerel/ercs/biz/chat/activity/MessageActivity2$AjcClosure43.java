/*
 * Lets AspectJ around advice resume initDraft later, replaying the activity and join point that
 * were captured in the state array.
 */
package com.evrerel.ercs.biz.chat.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MessageActivity2$AjcClosure43 extends AroundClosure {

    public MessageActivity2$AjcClosure43(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        Object[] state1;

        // Reads the array stored at construction; the array passed to run is never consulted.
        state1 = this.state;
        MessageActivity2.initDraft_aroundBody42((MessageActivity2) state1[0], (JoinPoint) state1[1]);
        return null;
    }
}
