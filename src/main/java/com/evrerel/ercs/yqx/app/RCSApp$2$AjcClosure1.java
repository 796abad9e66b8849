/*
 * Around-closure for the RCSApp$2 constructor: run reads the runnable, the RCSApp and the
 * JoinPoint from state slots 0 to 2 and calls the empty body.
 */
package com.evrerel.ercs.yqx.app;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RCSApp$2$AjcClosure1 extends AroundClosure {
    public RCSApp$2$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        RCSApp$2.init$_aroundBody0((RCSApp$2) this.state[0], (RCSApp) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
