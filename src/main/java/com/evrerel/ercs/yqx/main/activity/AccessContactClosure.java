/*
 * Keeps the activity and its join point as closure state; when LogAspect proceeds, run casts them
 * back in that order and returns the activity's contact from accessContactImpl.
 */
package com.evrerel.ercs.yqx.main.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AccessContactClosure extends AroundClosure {
    public AccessContactClosure(Object[] args) { super(args); }
    public Object run(Object[] args) {
        Object[] state = this.state;
        return TeamSingleMemberOperActivity.accessContactImpl((TeamSingleMemberOperActivity) state[0], (JoinPoint) state[1]);
    }
}
