/*
 * Around-closure for the static launch call: run reads the Context and join point from slots 0 and
 * 1 of the state array built by action and calls actionBody.
 */
package com.evrerel.ercs.yqx.main.activity.member;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AddMemberActivity$ActionClosure extends AroundClosure {
    public AddMemberActivity$ActionClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        Context context = (Context) state[0];
        JoinPoint joinPoint = (JoinPoint) state[1];
        AddMemberActivity.actionBody(context, joinPoint);
        return null;
    }
}
