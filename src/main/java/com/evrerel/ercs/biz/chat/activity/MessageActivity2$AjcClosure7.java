/*
 * Lets around advice resume startMessageActivityFromContactDetail, replaying a Context, a Contact
 * and the join point from the state array.
 */
package com.evrerel.ercs.biz.chat.activity;

import android.content.Context;

import com.evrerel.ercs.tech.db.bean.Contact;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MessageActivity2$AjcClosure7 extends AroundClosure {

    public MessageActivity2$AjcClosure7(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        Object[] state1;

        state1 = this.state;
        // Slot 0 is a Context rather than the activity; the call returns nothing, so run yields
        // null.
        MessageActivity2.startMessageActivityFromContactDetail_aroundBody6((Context) state1[0], (Contact) state1[1], (JoinPoint) state1[2]);
        return null;
    }
}
