package com.evrerel.ercs.biz.chat.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Its run ignores args and passes the activity, clicked view and join point in packing order.
 */
public class OnClickClosure extends AroundClosure {
    public OnClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AdminApproveActivity.onClickBody((AdminApproveActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
