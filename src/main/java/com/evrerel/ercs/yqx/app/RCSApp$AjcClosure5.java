/*
 * Around-closure for getAppMainProvider: run returns the lazily created provider that the body
 * builds from the app in slot 0.
 */
package com.evrerel.ercs.yqx.app;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RCSApp$AjcClosure5 extends AroundClosure {
    public RCSApp$AjcClosure5(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        return RCSApp.getAppMainProvider_aroundBody4((RCSApp) this.state[0], (JoinPoint) this.state[1]);
    }
}
