/*
 * Starts AccountTelInputActivity from the {context, JoinPoint} state packed by the static
 * startAccountTelInputActivity. Here state[0] is the caller's Context, not an activity instance.
 */
package com.evrerel.ercs.yqx.main.activity;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class StartAccountTelInputActivityClosure extends AroundClosure {
    public StartAccountTelInputActivityClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        AccountTelInputActivity.startAccountTelInputActivity_aroundBody((Context) state[0], (JoinPoint) state[1]);
        return null;
    }
}
