/*
 * Around-closure for startFromMailActivity: run casts state slots 0 to 3 back to the task, the
 * mail info, the attachment JSON and the JoinPoint, then calls the body.
 */
package com.evrerel.ercs.yqx.app;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RCSApp$1$AjcClosure7 extends AroundClosure {
    public RCSApp$1$AjcClosure7(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        RCSApp$1.startFromMailActivity_aroundBody6((RCSApp$1) this.state[0], (String) this.state[1], (String) this.state[2], (JoinPoint) this.state[3]);
        return null;
    }
}
