package com.evrerel.ercs.biz.chat.activity;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Shared by the biz.chat screens woven with this advice; its run ignores args and calls the body
 * of the screen at state[0] with the activity, bundle and join point in packing order.
 */
public class OnCreateClosure extends AroundClosure {
    public OnCreateClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        if (state[0] instanceof AdminApproveActivity) {
            AdminApproveActivity.onCreateBody((AdminApproveActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        } else if (state[0] instanceof GroupListActivity) {
            ((GroupListActivity) state[0]).onCreateBody((Bundle) state[1], (JoinPoint) state[2]);
        } else {
            ((TeamDetailActivty) state[0]).onCreateBody((Bundle) state[1], (JoinPoint) state[2]);
        }
        return null;
    }
}
