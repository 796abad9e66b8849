/*
 * Wraps getGroupListBody for the around advice. run ignores its args and calls the body with the
 * activity in state slot 0 and the join point in slot 1.
 */
package com.evrerel.ercs.biz.chat.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GetGroupListClosure extends AroundClosure {
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return GroupListActivity.getGroupListBody((GroupListActivity) state[0], (JoinPoint) state[1]);
    }
    public GetGroupListClosure(Object[] args) {
        super(args);
    }
}
