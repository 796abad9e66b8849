/*
 * Wraps the activity and join point so that, when LogAspect's testDebugLog advice proceeds, run
 * calls PayrollActivity.initViewBody with them.
 */
package com.evrerel.ercs.yqx.payroll;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PayrollActivity$InitViewClosure extends AroundClosure {
    public PayrollActivity$InitViewClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        PayrollActivity.initViewBody((PayrollActivity)state[0], (JoinPoint)state[1]);
        return null;
    }
}
