/*
 * Unpacks the {activity, JoinPoint} state from getEtAccountChangeTel, ignores run's arguments, and
 * returns the activity's input EditText for the accessor to cast.
 */
package com.evrerel.ercs.yqx.main.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GetEtAccountChangeTelClosure extends AroundClosure {
    public GetEtAccountChangeTelClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return AccountTelInputActivity.getEtAccountChangeTel_aroundBody((com.evrerel.ercs.yqx.main.activity.AccountTelInputActivity) state[0], (JoinPoint) state[1]);
    }
}
