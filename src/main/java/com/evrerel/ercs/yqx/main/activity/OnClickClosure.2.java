package com.evrerel.ercs.yqx.main.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Calls onClickImpl with the captured activity, view and join point, in that order.
 */
public class OnClickClosure extends AroundClosure {
    public OnClickClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        TeamSingleMemberOperActivity.onClickImpl((TeamSingleMemberOperActivity)state[0], (View)state[1], (JoinPoint) state[2]);
        return null;
    }
}
