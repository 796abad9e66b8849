package com.evrerel.ercs.biz.chat.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Its run ignores args and passes the activity and join point to initDatasBody.
 */
public class InitDatasClosure extends AroundClosure {
    public InitDatasClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AdminApproveActivity.initDatasBody((AdminApproveActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
