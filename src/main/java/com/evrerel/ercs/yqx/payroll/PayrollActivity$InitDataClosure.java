/*
 * Wraps the activity and join point so that, when LogAspect's testDebugLog advice proceeds, run
 * calls PayrollActivity.initDataBody with them.
 */
package com.evrerel.ercs.yqx.payroll;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PayrollActivity$InitDataClosure extends AroundClosure {
    public PayrollActivity$InitDataClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        PayrollActivity.initDataBody((PayrollActivity)state[0], (JoinPoint)state[1]);
        return null;
    }
}
