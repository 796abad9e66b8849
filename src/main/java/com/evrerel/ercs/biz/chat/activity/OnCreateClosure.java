package com.evrerel.ercs.biz.chat.activity;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Its run ignores args and passes the activity, bundle and join point in packing order.
 */
public class OnCreateClosure extends AroundClosure {
    public OnCreateClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AdminApproveActivity.onCreateBody((AdminApproveActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
