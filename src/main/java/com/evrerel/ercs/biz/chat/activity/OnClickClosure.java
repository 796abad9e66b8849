package com.evrerel.ercs.biz.chat.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Shared by the biz.chat screens woven with this advice; its run ignores args and calls the body
 * of the screen at state[0] with the activity, clicked view and join point in packing order.
 */
public class OnClickClosure extends AroundClosure {
    public OnClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        if (state[0] instanceof AdminApproveActivity) {
            AdminApproveActivity.onClickBody((AdminApproveActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        } else {
            GroupListActivity.onClickBody((GroupListActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        }
        return null;
    }
}
