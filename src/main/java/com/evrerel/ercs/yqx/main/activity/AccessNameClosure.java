/*
 * Packs the activity and its join point into closure state; run unpacks them in that order and
 * returns the activity's name EditText from accessNameImpl.
 */
package com.evrerel.ercs.yqx.main.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AccessNameClosure extends AroundClosure {
    public AccessNameClosure(Object[] args) { super(args); }
    public Object run(Object[] args) {
        Object[] state = this.state;
        return TeamSingleMemberOperActivity.accessNameImpl((TeamSingleMemberOperActivity) state[0], (JoinPoint) state[1]);
    }
}
