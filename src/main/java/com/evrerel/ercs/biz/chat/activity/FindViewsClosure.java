package com.evrerel.ercs.biz.chat.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Its run ignores args and passes the activity and join point to findViewsBody.
 */
public class FindViewsClosure extends AroundClosure {
    public FindViewsClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AdminApproveActivity.findViewsBody((AdminApproveActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
