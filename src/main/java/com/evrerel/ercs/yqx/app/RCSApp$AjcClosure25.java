/*
 * Around-closure for provideRouterCallback: run returns the new RCSApp$3 callback that the body
 * builds from the app in slot 0.
 */
package com.evrerel.ercs.yqx.app;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RCSApp$AjcClosure25 extends AroundClosure {
    public RCSApp$AjcClosure25(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        return RCSApp.provideRouterCallback_aroundBody24((RCSApp) this.state[0], (JoinPoint) this.state[1]);
    }
}
