/*
 * Bundles the activity and its join point; run forwards them to findAndInitViewImpl, which binds
 * the screen's views and listeners, and then returns null.
 */
package com.evrerel.ercs.yqx.main.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FindAndInitViewClosure extends AroundClosure {
    public FindAndInitViewClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        TeamSingleMemberOperActivity.findAndInitViewImpl((TeamSingleMemberOperActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
