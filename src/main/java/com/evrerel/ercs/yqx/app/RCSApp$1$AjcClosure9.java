/*
 * Around-closure for startFromMailActivityDirect: run unpacks nine state slots in the caller's
 * order. It unboxes only the folder id at slot 2. The Long time at slot 7 is passed on as an
 * object, so a null stays null.
 */
package com.evrerel.ercs.yqx.app;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class RCSApp$1$AjcClosure9 extends AroundClosure {
    public RCSApp$1$AjcClosure9(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        RCSApp$1.startFromMailActivityDirect_aroundBody8((RCSApp$1) this.state[0], (String) this.state[1], Conversions.longValue(this.state[2]), (String) this.state[3], (String) this.state[4], (String) this.state[5], (String) this.state[6], (Long) this.state[7], (JoinPoint) this.state[8]);
        return null;
    }
}
