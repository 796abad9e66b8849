/*
 * Wraps the caller's context and join point so that, when LogAspect's testDebugLog advice
 * proceeds, run calls PayrollActivity.showActivityBody with these saved values.
 */
package com.evrerel.ercs.yqx.payroll;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PayrollActivity$ShowActivityClosure extends AroundClosure {
    public PayrollActivity$ShowActivityClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        PayrollActivity.showActivityBody((Context)state[0], (JoinPoint)state[1]);
        return null;
    }
}
