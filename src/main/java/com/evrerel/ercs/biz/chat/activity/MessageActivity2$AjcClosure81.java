/*
 * Lets around advice resume onKeyUp with the activity, an int key code, the KeyEvent and the join
 * point, and returns its boolean result.
 */
package com.evrerel.ercs.biz.chat.activity;

import android.view.KeyEvent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MessageActivity2$AjcClosure81 extends AroundClosure {

    public MessageActivity2$AjcClosure81(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        Object[] state1;
        boolean result$;

        state1 = this.state;
        // Slot 1 is a boxed number unboxed with Conversions.intValue, and slot 2 is cast to
        // KeyEvent.
        result$ = MessageActivity2.onKeyUp_aroundBody80((MessageActivity2) state1[0], Conversions.intValue(state1[1]), (KeyEvent) state1[2], (JoinPoint) state1[3]);
        // The boolean is boxed with Conversions.booleanObject so the advice can receive it through
        // run's Object return.
        return Conversions.booleanObject(result$);
    }
}
