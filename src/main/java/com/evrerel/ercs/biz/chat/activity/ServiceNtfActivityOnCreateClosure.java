/*
 * An around-closure for onCreate. Its run reads the activity, Bundle and join point from saved
 * state slots 0 to 2, ignoring its own argument, and calls onCreateBody on that activity.
 */
package com.evrerel.ercs.biz.chat.activity;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ServiceNtfActivityOnCreateClosure extends AroundClosure {
    public ServiceNtfActivityOnCreateClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        ((ServiceNtfActivity) state[0]).onCreateBody((Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
