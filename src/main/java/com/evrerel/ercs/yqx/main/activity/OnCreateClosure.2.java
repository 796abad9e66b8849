package com.evrerel.ercs.yqx.main.activity;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Calls onCreateImpl with the captured activity, bundle and join point, in that order.
 */
public class OnCreateClosure extends AroundClosure {
    public OnCreateClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        TeamSingleMemberOperActivity.onCreateImpl((TeamSingleMemberOperActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
