/*
 * Around-closure for onEventMainThread: run passes the activity, the untyped event and the join
 * point from state slots 0 to 2 to onEventMainThreadBody, so events of any type reach the body.
 */
package com.evrerel.ercs.yqx.main.activity.member;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AddMemberActivity$OnEventMainThreadClosure extends AroundClosure {
    public AddMemberActivity$OnEventMainThreadClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        AddMemberActivity activity = (AddMemberActivity) state[0];
        Object event = state[1];
        JoinPoint joinPoint = (JoinPoint) state[2];
        AddMemberActivity.onEventMainThreadBody(activity, event, joinPoint);
        return null;
    }
}
