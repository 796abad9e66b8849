package com.evrerel.ercs.biz.chat.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Shared by the biz.chat screens woven with this advice; its run ignores args and calls the body
 * of the screen at state[0] with the the activity and join point to initDatasBody in packing order.
 */
public class InitDatasClosure extends AroundClosure {
    public InitDatasClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        if (state[0] instanceof AdminApproveActivity) {
            AdminApproveActivity.initDatasBody((AdminApproveActivity) state[0], (JoinPoint) state[1]);
        } else {
            GroupListActivity.initDatasBody((GroupListActivity) state[0], (JoinPoint) state[1]);
        }
        return null;
    }
}
