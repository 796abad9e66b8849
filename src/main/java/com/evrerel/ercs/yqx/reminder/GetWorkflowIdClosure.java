/*
 * Lets the logging aspect read the workflow id through a closure. run calls getWorkflowIdBody on
 * the activity in state[0] and boxes the long, because the aspect's around call returns Object.
 */
package com.evrerel.ercs.yqx.reminder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class GetWorkflowIdClosure extends AroundClosure {

    public GetWorkflowIdClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return Conversions.longObject(PersonalReminderDetailActivity.getWorkflowIdBody((PersonalReminderDetailActivity) state[0], (JoinPoint) state[1]));
    }
}
