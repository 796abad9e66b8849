/*
 * Wraps the activity, event object and join point so that, when LogAspect's testDebugLog advice
 * proceeds, run calls PayrollActivity.onEventMainThreadBody with them.
 */
package com.evrerel.ercs.yqx.payroll;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PayrollActivity$OnEventMainThreadClosure extends AroundClosure {
    public PayrollActivity$OnEventMainThreadClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        PayrollActivity.onEventMainThreadBody((PayrollActivity)state[0], state[1], (JoinPoint)state[2]);
        return null;
    }
}
