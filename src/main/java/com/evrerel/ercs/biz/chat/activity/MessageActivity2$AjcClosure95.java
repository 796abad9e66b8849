/*
 * Lets around advice resume onRefresh, replaying the activity and join point captured at
 * construction.
 */
package com.evrerel.ercs.biz.chat.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MessageActivity2$AjcClosure95 extends AroundClosure {

    public MessageActivity2$AjcClosure95(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        Object[] state1;

        state1 = this.state;
        // run leaves its own parameter unused and returns null, since the wrapped call has no
        // result.
        MessageActivity2.onRefresh_aroundBody94((MessageActivity2) state1[0], (JoinPoint) state1[1]);
        return null;
    }
}
