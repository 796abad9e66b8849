/*
 * Around-closure for onTerminate: run passes the app and the JoinPoint from slots 0 and 1 to the
 * body that stops the message service.
 */
package com.evrerel.ercs.yqx.app;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RCSApp$AjcClosure17 extends AroundClosure {
    public RCSApp$AjcClosure17(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        RCSApp.onTerminate_aroundBody16((RCSApp) this.state[0], (JoinPoint) this.state[1]);
        return null;
    }
}
