package com.evrerel.ercs.biz.chat.activity;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Calls onCreateBody on the activity at state[0], with the bundle at 1 and the join point at 2.
 */
public class OnCreateClosure extends AroundClosure {
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((GroupListActivity) state[0]).onCreateBody((Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
    public OnCreateClosure(Object[] args) {
        super(args);
    }
}
