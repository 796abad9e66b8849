/*
 * Runs TeamDetailActivty.initViewBody as an aspect closure, reading the activity from state slot 0
 * and the join point from slot 1.
 */
package com.evrerel.ercs.biz.chat.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 环绕通知相关类
 */
class InitViewClosure extends AroundClosure {

    InitViewClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((TeamDetailActivty) state[0]).initViewBody((JoinPoint) state[1]);
        return null;
    }
}
