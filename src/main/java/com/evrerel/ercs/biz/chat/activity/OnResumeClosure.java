/*
 * run calls onResumeBody on the activity in state slot 0, passes the join point from slot 1, and
 * returns null because onResume is void.
 */
package com.evrerel.ercs.biz.chat.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnResumeClosure extends AroundClosure {
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((GroupListActivity) state[0]).onResumeBody((JoinPoint) state[1]);
        return null;
    }
    public OnResumeClosure(Object[] args) {
        super(args);
    }
}
