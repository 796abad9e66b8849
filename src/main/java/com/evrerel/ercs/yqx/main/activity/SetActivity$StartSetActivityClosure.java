/*
 * Lets LogAspect's around advice run the static SetActivity.startSetActivityBody. Because there is
 * no activity instance, slot 0 holds the caller's Context and slot 1 holds the JoinPoint.
 */
package com.evrerel.ercs.yqx.main.activity;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SetActivity$StartSetActivityClosure extends AroundClosure {
    public SetActivity$StartSetActivityClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        SetActivity.startSetActivityBody((Context) state[0], (JoinPoint) state[1]);
        return null;
    }
}
