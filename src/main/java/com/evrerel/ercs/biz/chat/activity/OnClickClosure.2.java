package com.evrerel.ercs.biz.chat.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * State layout: activity at 0, clicked view at 1, join point at 2, matching the array built in
 * onClick.
 */
public class OnClickClosure extends AroundClosure {
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GroupListActivity.onClickBody((GroupListActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
    public OnClickClosure(Object[] args) {
        super(args);
    }
}
