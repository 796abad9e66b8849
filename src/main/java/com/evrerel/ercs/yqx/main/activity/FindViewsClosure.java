/*
 * Runs findViews_aroundBody with the {activity, JoinPoint} state that findViews packs, ignores the
 * arguments passed to run, and returns null because findViews returns nothing.
 */
package com.evrerel.ercs.yqx.main.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FindViewsClosure extends AroundClosure {
    public FindViewsClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        AccountTelInputActivity.findViews_aroundBody((com.evrerel.ercs.yqx.main.activity.AccountTelInputActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
