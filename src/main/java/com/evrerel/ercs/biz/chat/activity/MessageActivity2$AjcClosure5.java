/*
 * Lets around advice resume startMessageActivityFromSearch, replaying a Context, two long values
 * and the join point kept in the state array.
 */
package com.evrerel.ercs.biz.chat.activity;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MessageActivity2$AjcClosure5 extends AroundClosure {

    public MessageActivity2$AjcClosure5(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        Object[] state1;

        state1 = this.state;
        // Slot 0 is a Context rather than the activity, and slots 1 and 2 are boxed numbers
        // unboxed with Conversions.longValue.
        MessageActivity2.startMessageActivityFromSearch_aroundBody4((Context) state1[0], Conversions.longValue(state1[1]), Conversions.longValue(state1[2]), (JoinPoint) state1[3]);
        return null;
    }
}
