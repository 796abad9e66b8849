package com.evrerel.ercs.biz.chat.activity;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 环绕通知相关类
 */
class OnCreateClosure extends AroundClosure {

    OnCreateClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // State holds activity, saved bundle and join point, in that order.
        Object[] state = this.state;
        ((TeamDetailActivty) state[0]).onCreateBody((Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
