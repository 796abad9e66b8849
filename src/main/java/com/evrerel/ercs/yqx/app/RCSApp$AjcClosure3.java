/*
 * Around-closure for attachBaseContext: run casts slots 0 to 2 back to the app, the base Context
 * and the JoinPoint, then runs the super call and the MultiDex install.
 */
package com.evrerel.ercs.yqx.app;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RCSApp$AjcClosure3 extends AroundClosure {
    public RCSApp$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        RCSApp.attachBaseContext_aroundBody2((RCSApp) this.state[0], (Context) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
