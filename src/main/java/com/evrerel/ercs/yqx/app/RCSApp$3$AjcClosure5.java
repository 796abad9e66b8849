/*
 * Around-closure for beforeOpen: run calls the body with the callback, Context, Uri and JoinPoint
 * from slots 0 to 3. It boxes the boolean result with Conversions.booleanObject, because run must
 * return an Object.
 */
package com.evrerel.ercs.yqx.app;

import android.content.Context;
import android.net.Uri;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class RCSApp$3$AjcClosure5 extends AroundClosure {
    public RCSApp$3$AjcClosure5(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        return Conversions.booleanObject(RCSApp$3.beforeOpen_aroundBody4((RCSApp$3) this.state[0], (Context) this.state[1], (Uri) this.state[2], (JoinPoint) this.state[3]));
    }
}
