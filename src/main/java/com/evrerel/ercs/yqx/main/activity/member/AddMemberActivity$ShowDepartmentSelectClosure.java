/*
 * Around-closure for showDepartmentSelect: run reads the activity and join point from state slots
 * 0 and 1 and calls showDepartmentSelectBody, which decides whether to open a new department
 * picker.
 */
package com.evrerel.ercs.yqx.main.activity.member;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AddMemberActivity$ShowDepartmentSelectClosure extends AroundClosure {
    public AddMemberActivity$ShowDepartmentSelectClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        AddMemberActivity activity = (AddMemberActivity) state[0];
        JoinPoint joinPoint = (JoinPoint) state[1];
        AddMemberActivity.showDepartmentSelectBody(activity, joinPoint);
        return null;
    }
}
