package com.evrerel.ercs.yqx.main.activity;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * state[0] is the activity. onCreate_aroundBody is an instance method, so it is called on it.
 */
public class OnCreateClosure extends AroundClosure {
    public OnCreateClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        ((AccountTelInputActivity) state[0]).onCreate_aroundBody((Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
