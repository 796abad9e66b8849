/*
 * Runs initViews_aroundBody with the {activity, JoinPoint} state from initViews; it ignores run's
 * arguments and returns null, as initViews returns nothing.
 */
package com.evrerel.ercs.yqx.main.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class InitViewsClosure extends AroundClosure {
    public InitViewsClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        AccountTelInputActivity.initViews_aroundBody((com.evrerel.ercs.yqx.main.activity.AccountTelInputActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
