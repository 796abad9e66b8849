/*
 * Unpacks the {activity, JoinPoint} state from getTvTitleBarNext, ignores run's arguments, and
 * returns the Next label, which the accessor casts back to TextView.
 */
package com.evrerel.ercs.yqx.main.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GetTvTitleBarNextClosure extends AroundClosure {
    public GetTvTitleBarNextClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return AccountTelInputActivity.getTvTitleBarNext_aroundBody((com.evrerel.ercs.yqx.main.activity.AccountTelInputActivity) state[0], (JoinPoint) state[1]);
    }
}
