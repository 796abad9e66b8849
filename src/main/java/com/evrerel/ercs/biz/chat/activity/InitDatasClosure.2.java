package com.evrerel.ercs.biz.chat.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs initDatasBody with the activity at state[0] and the join point at state[1]; returns null.
 */
public class InitDatasClosure extends AroundClosure {
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GroupListActivity.initDatasBody((GroupListActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
    public InitDatasClosure(Object[] args) {
        super(args);
    }
}
