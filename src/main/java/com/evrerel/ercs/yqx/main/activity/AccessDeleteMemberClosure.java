/*
 * Keeps the activity and its join point as closure state; run passes them to
 * accessDeleteMemberImpl, which starts the delete flow, and returns null because nothing is
 * produced.
 */
package com.evrerel.ercs.yqx.main.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AccessDeleteMemberClosure extends AroundClosure {
    public AccessDeleteMemberClosure(Object[] args) { super(args); }
    public Object run(Object[] args) {
        Object[] state = this.state;
        TeamSingleMemberOperActivity.accessDeleteMemberImpl((TeamSingleMemberOperActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
