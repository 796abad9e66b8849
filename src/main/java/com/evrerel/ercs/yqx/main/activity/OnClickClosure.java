package com.evrerel.ercs.yqx.main.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Unpacks state as {activity, clicked View, JoinPoint}, matching onClick's array. The run
 * arguments are ignored.
 */
public class OnClickClosure extends AroundClosure {
    public OnClickClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        AccountTelInputActivity.onClick_aroundBody((com.evrerel.ercs.yqx.main.activity.AccountTelInputActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
