/*
 * Lets around advice resume isMeetCreateFromGroup and passes its boolean answer back to the
 * advice.
 */
package com.evrerel.ercs.biz.chat.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MessageActivity2$AjcClosure71 extends AroundClosure {

    public MessageActivity2$AjcClosure71(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        Object[] state1;
        boolean result$;

        state1 = this.state;
        // Arguments come from the stored array, not from run's parameter.
        result$ = MessageActivity2.isMeetCreateFromGroup_aroundBody70((MessageActivity2) state1[0], (JoinPoint) state1[1]);
        // Boxing through Conversions.booleanObject is needed because run returns Object, so the
        // advice receives a Boolean.
        return Conversions.booleanObject(result$);
    }
}
