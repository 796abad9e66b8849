/*
 * Unpacks the {activity, JoinPoint} state from getTvAccountChangeTelErrorTip, ignores run's
 * arguments, and returns the error tip, which the accessor casts back to TextView.
 */
package com.evrerel.ercs.yqx.main.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GetTvAccountChangeTelErrorTipClosure extends AroundClosure {
    public GetTvAccountChangeTelErrorTipClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return AccountTelInputActivity.getTvAccountChangeTelErrorTip_aroundBody((com.evrerel.ercs.yqx.main.activity.AccountTelInputActivity) state[0], (JoinPoint) state[1]);
    }
}
