/*
 * Around-closure for error: run unpacks five state slots, with the Throwable at slot 3 and the
 * JoinPoint at slot 4, and passes them to the logging body.
 */
package com.evrerel.ercs.yqx.app;

import android.content.Context;
import android.net.Uri;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RCSApp$3$AjcClosure9 extends AroundClosure {
    public RCSApp$3$AjcClosure9(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        RCSApp$3.error_aroundBody8((RCSApp$3) this.state[0], (Context) this.state[1], (Uri) this.state[2], (Throwable) this.state[3], (JoinPoint) this.state[4]);
        return null;
    }
}
