/*
 * Around-closure for RCSApp.onCreate: run passes the app and the JoinPoint from slots 0 and 1 to
 * the full startup sequence in onCreate_aroundBody10.
 */
package com.evrerel.ercs.yqx.app;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RCSApp$AjcClosure11 extends AroundClosure {
    public RCSApp$AjcClosure11(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        RCSApp.onCreate_aroundBody10((RCSApp) this.state[0], (JoinPoint) this.state[1]);
        return null;
    }
}
