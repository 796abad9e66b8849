/*
 * Runs setLinsteners_aroundBody with the {activity, JoinPoint} state from setLinsteners; it
 * ignores run's arguments and returns null, as setLinsteners returns nothing.
 */
package com.evrerel.ercs.yqx.main.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SetLinstenersClosure extends AroundClosure {
    public SetLinstenersClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        AccountTelInputActivity.setLinsteners_aroundBody((com.evrerel.ercs.yqx.main.activity.AccountTelInputActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
