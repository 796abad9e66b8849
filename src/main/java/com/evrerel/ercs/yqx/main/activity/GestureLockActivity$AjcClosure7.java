/*
 * run forwards the stored activity, the Bundle in slot 1 and the JoinPoint in slot 2 to
 * onCreate_aroundBody6 and returns null; a null Bundle passes the cast.
 */
package com.evrerel.ercs.yqx.main.activity;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GestureLockActivity$AjcClosure7 extends AroundClosure {
    public GestureLockActivity$AjcClosure7(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GestureLockActivity.onCreate_aroundBody6((GestureLockActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
