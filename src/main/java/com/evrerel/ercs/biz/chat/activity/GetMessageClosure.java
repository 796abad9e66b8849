/*
 * Wraps getMessageBody for the around advice. run ignores its args and returns the activity's
 * Message, read through state slots 0 and 1, unchanged.
 */
package com.evrerel.ercs.biz.chat.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GetMessageClosure extends AroundClosure {
    @Override
    public java.lang.Object run(Object[] args) {
        Object[] state = this.state;
        return GroupListActivity.getMessageBody((GroupListActivity) state[0], (JoinPoint) state[1]);
    }
    public GetMessageClosure(Object[] args) {
        super(args);
    }
}
