package com.evrerel.ercs.biz.chat.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs initViewsBody with the activity at state[0] and the join point at state[1]; returns null.
 */
public class InitViewsClosure extends AroundClosure {
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GroupListActivity.initViewsBody((GroupListActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
    public InitViewsClosure(Object[] args) {
        super(args);
    }
}
