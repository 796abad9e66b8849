/*
 * Stores the activity, the new name and the join point, in that order; run casts each back, hands
 * them to accessUpdateMemberNameImpl and returns null for the void call.
 */
package com.evrerel.ercs.yqx.main.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AccessUpdateMemberNameClosure extends AroundClosure {
    public AccessUpdateMemberNameClosure(Object[] args) { super(args); }
    public Object run(Object[] args) {
        Object[] state = this.state;
        TeamSingleMemberOperActivity.accessUpdateMemberNameImpl((TeamSingleMemberOperActivity) state[0], (String) state[1], (JoinPoint) state[2]);
        return null;
    }
}
