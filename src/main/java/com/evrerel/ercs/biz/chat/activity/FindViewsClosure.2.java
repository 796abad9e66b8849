package com.evrerel.ercs.biz.chat.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs findViewsBody with the activity at state[0] and the join point at state[1]; returns null.
 */
public class FindViewsClosure extends AroundClosure {
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GroupListActivity.findViewsBody((GroupListActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
    public FindViewsClosure(Object[] args) {
        super(args);
    }
}
