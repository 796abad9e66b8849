/*
 * Around-closure for getSign: run calls the body with the app, Context, package name and JoinPoint
 * from slots 0 to 3. It boxes the int hash with Conversions.intObject so the hash can travel back
 * through the aspect.
 */
package com.evrerel.ercs.yqx.app;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class RCSApp$AjcClosure19 extends AroundClosure {
    public RCSApp$AjcClosure19(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        return Conversions.intObject(RCSApp.getSign_aroundBody18((RCSApp) this.state[0], (Context) this.state[1], (String) this.state[2], (JoinPoint) this.state[3]));
    }
}
