/*
 * Stores the activity, the proposed name and the join point, in that order; run casts them back
 * and calls updateMemberNameImpl, which validates and submits the name, and returns null.
 */
package com.evrerel.ercs.yqx.main.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UpdateMemberNameClosure extends AroundClosure {
    public UpdateMemberNameClosure(Object[] args) { super(args); }
    public Object run(Object[] args) {
        Object[] state = this.state;
        TeamSingleMemberOperActivity.updateMemberNameImpl((TeamSingleMemberOperActivity)state[0], (String)state[1], (JoinPoint) state[2]);
        return null;
    }
}
