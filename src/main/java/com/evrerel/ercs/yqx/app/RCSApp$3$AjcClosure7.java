/*
 * Around-closure for afterOpen: run casts state slots 0 to 3 back to the callback, the Context,
 * the Uri and the JoinPoint, then calls the logging body.
 */
package com.evrerel.ercs.yqx.app;

import android.content.Context;
import android.net.Uri;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RCSApp$3$AjcClosure7 extends AroundClosure {
    public RCSApp$3$AjcClosure7(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        RCSApp$3.afterOpen_aroundBody6((RCSApp$3) this.state[0], (Context) this.state[1], (Uri) this.state[2], (JoinPoint) this.state[3]);
        return null;
    }
}
