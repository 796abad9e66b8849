/*
 * Around-closure for init: run takes the activity and join point from state slots 0 and 1, in the
 * order init stores them, and calls initBody to bind the views.
 */
package com.evrerel.ercs.yqx.main.activity.member;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AddMemberActivity$InitClosure extends AroundClosure {
    public AddMemberActivity$InitClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        AddMemberActivity activity = (AddMemberActivity) state[0];
        JoinPoint joinPoint = (JoinPoint) state[1];
        AddMemberActivity.initBody(activity, joinPoint);
        return null;
    }
}
