package com.evrerel.ercs.biz.chat.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Shared by the biz.chat screens woven with this advice; its run ignores args and calls the body
 * of the screen at state[0] with the the activity and join point to initViewsBody in packing order.
 */
public class InitViewsClosure extends AroundClosure {
    public InitViewsClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        if (state[0] instanceof AdminApproveActivity) {
            AdminApproveActivity.initViewsBody((AdminApproveActivity) state[0], (JoinPoint) state[1]);
        } else {
            GroupListActivity.initViewsBody((GroupListActivity) state[0], (JoinPoint) state[1]);
        }
        return null;
    }
}
