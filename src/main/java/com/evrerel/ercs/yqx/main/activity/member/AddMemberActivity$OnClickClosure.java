/*
 * Around-closure for onClick: run unpacks the activity, clicked view and join point from state
 * slots 0, 1 and 2 and hands them to onClickBody, which does the field validation.
 */
package com.evrerel.ercs.yqx.main.activity.member;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AddMemberActivity$OnClickClosure extends AroundClosure {
    public AddMemberActivity$OnClickClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        AddMemberActivity activity = (AddMemberActivity) state[0];
        View v = (View) state[1];
        JoinPoint joinPoint = (JoinPoint) state[2];
        AddMemberActivity.onClickBody(activity, v, joinPoint);
        return null;
    }
}
