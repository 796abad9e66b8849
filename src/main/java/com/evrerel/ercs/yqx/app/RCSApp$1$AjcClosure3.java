/*
 * Around-closure for openDeleteMember: run turns the boxed id in state slot 1 back into a long
 * with Conversions.longValue, calls the real body and returns null because the method is void.
 */
package com.evrerel.ercs.yqx.app;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class RCSApp$1$AjcClosure3 extends AroundClosure {
    public RCSApp$1$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        RCSApp$1.openDeleteMember_aroundBody2((RCSApp$1) this.state[0], Conversions.longValue(this.state[1]), (JoinPoint) this.state[2]);
        return null;
    }
}
