/*
 * Wraps the activity and join point so that, when LogAspect's testDebugLog advice proceeds, run
 * calls PayrollActivity.initToolBarBody with these saved values.
 */
package com.evrerel.ercs.yqx.payroll;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PayrollActivity$InitToolBarClosure extends AroundClosure {
    public PayrollActivity$InitToolBarClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        PayrollActivity.initToolBarBody((PayrollActivity)state[0], (JoinPoint)state[1]);
        return null;
    }
}
