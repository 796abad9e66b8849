/*
 * Closure for the static launcher. State slot 0 holds a Context rather than an activity, and run
 * hands it with the join point to startGroupListActivityBody, then returns null.
 */
package com.evrerel.ercs.biz.chat.activity;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class StartGroupListActivityClosure extends AroundClosure {
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GroupListActivity.startGroupListActivityBody((Context) state[0], (JoinPoint) state[1]);
        return null;
    }
    public StartGroupListActivityClosure(Object[] args) {
        super(args);
    }
}
