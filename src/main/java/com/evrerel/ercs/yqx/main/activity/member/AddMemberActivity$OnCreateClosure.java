/*
 * Around-closure for onCreate: run reads the activity, saved-state Bundle and join point from
 * slots 0 to 2. Unlike the other closures it calls an instance method, onCreateBody, on the
 * unpacked activity.
 */
package com.evrerel.ercs.yqx.main.activity.member;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AddMemberActivity$OnCreateClosure extends AroundClosure {
    public AddMemberActivity$OnCreateClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        AddMemberActivity activity = (AddMemberActivity) state[0];
        Bundle savedInstanceState = (Bundle) state[1];
        JoinPoint joinPoint = (JoinPoint) state[2];
        activity.onCreateBody(savedInstanceState, joinPoint);
        return null;
    }
}
