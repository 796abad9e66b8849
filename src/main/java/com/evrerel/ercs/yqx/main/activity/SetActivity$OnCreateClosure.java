/*
 * Lets LogAspect's around advice run SetActivity.onCreateBody. run takes the activity, the
 * saved-state Bundle (which may be null) and the JoinPoint from state slots 0 to 2, and returns
 * null.
 */
package com.evrerel.ercs.yqx.main.activity;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SetActivity$OnCreateClosure extends AroundClosure {
    public SetActivity$OnCreateClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        SetActivity.onCreateBody((SetActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
