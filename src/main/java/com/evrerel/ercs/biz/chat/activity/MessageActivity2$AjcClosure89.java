/*
 * Lets around advice resume onTouch with the activity, a View, a MotionEvent and the join point,
 * and returns its boolean result.
 */
package com.evrerel.ercs.biz.chat.activity;

import android.view.MotionEvent;
import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MessageActivity2$AjcClosure89 extends AroundClosure {

    public MessageActivity2$AjcClosure89(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        Object[] state1;
        boolean result$;

        state1 = this.state;
        // Slots 1 and 2 are cast to View and MotionEvent, matching the order in which they were
        // captured.
        result$ = MessageActivity2.onTouch_aroundBody88((MessageActivity2) state1[0], (View) state1[1], (MotionEvent) state1[2], (JoinPoint) state1[3]);
        // The primitive result is boxed with Conversions.booleanObject because run must return an
        // Object.
        return Conversions.booleanObject(result$);
    }
}
