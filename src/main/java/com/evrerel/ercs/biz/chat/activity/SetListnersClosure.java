/*
 * Lets the advice run setListnersBody. It passes the activity and join point from state slots 0
 * and 1 and returns null, because the body returns nothing.
 */
package com.evrerel.ercs.biz.chat.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SetListnersClosure extends AroundClosure {
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GroupListActivity.setListnersBody((GroupListActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
    public SetListnersClosure(Object[] args) {
        super(args);
    }
}
