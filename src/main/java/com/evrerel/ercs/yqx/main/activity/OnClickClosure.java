package com.evrerel.ercs.yqx.main.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Unpacks state as {activity, clicked View, JoinPoint}, matching onClick's array. The run
 * arguments are ignored. Serves AccountTelInputActivity (onClick_aroundBody) and
 * TeamSingleMemberOperActivity (onClickImpl).
 */
public class OnClickClosure extends AroundClosure {
    public OnClickClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        if (state[0] instanceof TeamSingleMemberOperActivity) {
            TeamSingleMemberOperActivity.onClickImpl((TeamSingleMemberOperActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        } else {
            AccountTelInputActivity.onClick_aroundBody((com.evrerel.ercs.yqx.main.activity.AccountTelInputActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        }
        return null;
    }
}
