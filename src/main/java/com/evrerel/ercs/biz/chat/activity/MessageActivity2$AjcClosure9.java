/*
 * Lets around advice resume startMessageActivityFromCreateGroup, replaying a Context, a GroupEQ
 * and the join point from the state array.
 */
package com.evrerel.ercs.biz.chat.activity;

import android.content.Context;

import com.evrerel.ercs.tech.db.bean.GroupEQ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MessageActivity2$AjcClosure9 extends AroundClosure {

    public MessageActivity2$AjcClosure9(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        Object[] state1;

        state1 = this.state;
        // Slot 0 is a Context rather than an activity, and null is returned because the call
        // yields no value.
        MessageActivity2.startMessageActivityFromCreateGroup_aroundBody8((Context) state1[0], (GroupEQ) state1[1], (JoinPoint) state1[2]);
        return null;
    }
}
