/*
 * Unpacks the {activity, JoinPoint} state from getIvAccountChangeTelClear, ignores run's
 * arguments, and returns the clear icon, which the accessor casts back to ImageView.
 */
package com.evrerel.ercs.yqx.main.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GetIvAccountChangeTelClearClosure extends AroundClosure {
    public GetIvAccountChangeTelClearClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return AccountTelInputActivity.getIvAccountChangeTelClear_aroundBody((com.evrerel.ercs.yqx.main.activity.AccountTelInputActivity) state[0], (JoinPoint) state[1]);
    }
}
