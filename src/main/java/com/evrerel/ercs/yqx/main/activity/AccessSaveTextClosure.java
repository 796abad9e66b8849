/*
 * Keeps the activity and its join point as closure state; run casts them back in that order and
 * returns the save TextView read by accessSaveTextImpl.
 */
package com.evrerel.ercs.yqx.main.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AccessSaveTextClosure extends AroundClosure {
    public AccessSaveTextClosure(Object[] args) { super(args); }
    public Object run(Object[] args) {
        Object[] state = this.state;
        return TeamSingleMemberOperActivity.accessSaveTextImpl((TeamSingleMemberOperActivity) state[0], (JoinPoint) state[1]);
    }
}
