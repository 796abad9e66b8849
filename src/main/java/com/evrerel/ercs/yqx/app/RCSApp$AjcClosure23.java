/*
 * Around-closure for isMainTabActivityInStack: run calls the body with the app and the JoinPoint
 * and boxes the boolean preference value with Conversions.booleanObject.
 */
package com.evrerel.ercs.yqx.app;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class RCSApp$AjcClosure23 extends AroundClosure {
    public RCSApp$AjcClosure23(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        return Conversions.booleanObject(RCSApp.isMainTabActivityInStack_aroundBody22((RCSApp) this.state[0], (JoinPoint) this.state[1]));
    }
}
