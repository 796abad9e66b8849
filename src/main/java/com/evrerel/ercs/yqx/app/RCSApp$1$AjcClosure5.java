/*
 * Around-closure for startFromMessageActivity: run casts state slots 0 to 2 back to the task, the
 * message string and the JoinPoint, then calls the real body.
 */
package com.evrerel.ercs.yqx.app;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RCSApp$1$AjcClosure5 extends AroundClosure {
    public RCSApp$1$AjcClosure5(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        RCSApp$1.startFromMessageActivity_aroundBody4((RCSApp$1) this.state[0], (String) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
