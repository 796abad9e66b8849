/*
 * Around-closure for setPortHost: run passes the app and the JoinPoint from slots 0 and 1 to the
 * body that picks the chat server host.
 */
package com.evrerel.ercs.yqx.app;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RCSApp$AjcClosure9 extends AroundClosure {
    public RCSApp$AjcClosure9(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        RCSApp.setPortHost_aroundBody8((RCSApp) this.state[0], (JoinPoint) this.state[1]);
        return null;
    }
}
