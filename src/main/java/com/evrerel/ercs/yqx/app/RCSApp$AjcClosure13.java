/*
 * Around-closure for initImageLoader: run passes the app and the JoinPoint from slots 0 and 1 to
 * the body that configures the global ImageLoader.
 */
package com.evrerel.ercs.yqx.app;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RCSApp$AjcClosure13 extends AroundClosure {
    public RCSApp$AjcClosure13(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        RCSApp.initImageLoader_aroundBody12((RCSApp) this.state[0], (JoinPoint) this.state[1]);
        return null;
    }
}
