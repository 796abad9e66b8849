/*
 * Around-closure for the RCSApp constructor: run passes the app and the JoinPoint from slots 0 and
 * 1 to the body that clears preferences.
 */
package com.evrerel.ercs.yqx.app;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RCSApp$AjcClosure1 extends AroundClosure {
    public RCSApp$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        RCSApp.init$_aroundBody0((RCSApp) this.state[0], (JoinPoint) this.state[1]);
        return null;
    }
}
