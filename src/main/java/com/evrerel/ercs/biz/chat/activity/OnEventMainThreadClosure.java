/*
 * Around-advice closure for onEventMainThread. Its state holds the activity, the event object and
 * the join point in that order, and run returns null because the body is void.
 */
package com.evrerel.ercs.biz.chat.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnEventMainThreadClosure extends AroundClosure {
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GroupListActivity.onEventMainThreadBody((GroupListActivity) state[0], state[1], (JoinPoint) state[2]);
        return null;
    }
    public OnEventMainThreadClosure(Object[] args) {
        super(args);
    }
}
