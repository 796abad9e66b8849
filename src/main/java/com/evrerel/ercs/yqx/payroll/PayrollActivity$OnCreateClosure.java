/*
 * Wraps the activity, saved-state bundle and join point so that, when LogAspect's testDebugLog
 * advice proceeds, run calls PayrollActivity.onCreateBody with them.
 */
package com.evrerel.ercs.yqx.payroll;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PayrollActivity$OnCreateClosure extends AroundClosure {
    public PayrollActivity$OnCreateClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        PayrollActivity.onCreateBody((PayrollActivity)state[0], (Bundle)state[1], (JoinPoint)state[2]);
        return null;
    }
}
