/*
 * Around-closure for initModule: run passes the app and the JoinPoint from slots 0 and 1 to the
 * body that registers every mediator module.
 */
package com.evrerel.ercs.yqx.app;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RCSApp$AjcClosure7 extends AroundClosure {
    public RCSApp$AjcClosure7(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        RCSApp.initModule_aroundBody6((RCSApp) this.state[0], (JoinPoint) this.state[1]);
        return null;
    }
}
