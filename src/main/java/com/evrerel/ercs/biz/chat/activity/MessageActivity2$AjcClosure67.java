/*
 * Lets around advice resume dismissWaitingDialog, replaying the activity and join point captured
 * at construction.
 */
package com.evrerel.ercs.biz.chat.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MessageActivity2$AjcClosure67 extends AroundClosure {

    public MessageActivity2$AjcClosure67(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        Object[] state1;

        state1 = this.state;
        // run hands back null since the wrapped call produces nothing, and it leaves its own
        // parameter unused.
        MessageActivity2.dismissWaitingDialog_aroundBody66((MessageActivity2) state1[0], (JoinPoint) state1[1]);
        return null;
    }
}
