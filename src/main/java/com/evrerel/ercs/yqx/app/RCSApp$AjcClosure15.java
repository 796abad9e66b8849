/*
 * Around-closure for clearCache: run passes the app and the JoinPoint from slots 0 and 1 to the
 * body that removes two preference keys.
 */
package com.evrerel.ercs.yqx.app;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RCSApp$AjcClosure15 extends AroundClosure {
    public RCSApp$AjcClosure15(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        RCSApp.clearCache_aroundBody14((RCSApp) this.state[0], (JoinPoint) this.state[1]);
        return null;
    }
}
