/*
 * Runs TeamDetailActivty.onEventMainThreadBody as an aspect closure, unpacking the activity, the
 * event object and the join point in that order.
 */
package com.evrerel.ercs.biz.chat.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 环绕通知相关类
 */
class OnEventClosure extends AroundClosure {

    OnEventClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        ((TeamDetailActivty) state[0]).onEventMainThreadBody(state[1], (JoinPoint) state[2]);
        return null;
    }
}
