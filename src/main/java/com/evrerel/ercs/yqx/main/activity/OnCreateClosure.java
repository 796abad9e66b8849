package com.evrerel.ercs.yqx.main.activity;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * state[0] is the activity: AccountTelInputActivity's onCreate_aroundBody is an instance method,
 * so it is called on it; TeamSingleMemberOperActivity's onCreateImpl is static.
 */
public class OnCreateClosure extends AroundClosure {
    public OnCreateClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        if (state[0] instanceof TeamSingleMemberOperActivity) {
            TeamSingleMemberOperActivity.onCreateImpl((TeamSingleMemberOperActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        } else {
            ((AccountTelInputActivity) state[0]).onCreate_aroundBody((Bundle) state[1], (JoinPoint) state[2]);
        }
        return null;
    }
}
