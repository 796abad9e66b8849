/*
 * Lets around advice resume showWaitingDialog, replaying the stored activity and join point.
 */
package com.evrerel.ercs.biz.chat.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MessageActivity2$AjcClosure65 extends AroundClosure {

    public MessageActivity2$AjcClosure65(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        Object[] state1;

        state1 = this.state;
        // Two slots are read in fixed order, activity then join point, and null stands for the
        // missing result.
        MessageActivity2.showWaitingDialog_aroundBody64((MessageActivity2) state1[0], (JoinPoint) state1[1]);
        return null;
    }
}
