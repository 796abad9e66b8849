/*
 * Lets around advice resume onClick, replaying the activity, the clicked View and the join point
 * stored in the state array.
 */
package com.evrerel.ercs.biz.chat.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MessageActivity2$AjcClosure87 extends AroundClosure {

    public MessageActivity2$AjcClosure87(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        Object[] state1;

        state1 = this.state;
        // Slot 1 is cast to View; the method returns nothing, so null goes back to the advice.
        MessageActivity2.onClick_aroundBody86((MessageActivity2) state1[0], (View) state1[1], (JoinPoint) state1[2]);
        return null;
    }
}
