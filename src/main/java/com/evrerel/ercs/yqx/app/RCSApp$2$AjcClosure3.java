/*
 * Around-closure for RCSApp$2.run: run reads the runnable and the JoinPoint from slots 0 and 1 and
 * executes the background startup body.
 */
package com.evrerel.ercs.yqx.app;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RCSApp$2$AjcClosure3 extends AroundClosure {
    public RCSApp$2$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        RCSApp$2.run_aroundBody2((RCSApp$2) this.state[0], (JoinPoint) this.state[1]);
        return null;
    }
}
