/*
 * Lets around advice resume onActivityResult, replaying the activity, two ints, an Intent and the
 * join point from five state slots.
 */
package com.evrerel.ercs.biz.chat.activity;

import android.content.Intent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MessageActivity2$AjcClosure85 extends AroundClosure {

    public MessageActivity2$AjcClosure85(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        Object[] state1;

        state1 = this.state;
        // Slots 1 and 2 are boxed numbers unboxed with Conversions.intValue, slot 3 is cast to
        // Intent, and the call's lack of a result is returned as null.
        MessageActivity2.onActivityResult_aroundBody84((MessageActivity2) state1[0], Conversions.intValue(state1[1]), Conversions.intValue(state1[2]), (Intent) state1[3], (JoinPoint) state1[4]);
        return null;
    }
}
