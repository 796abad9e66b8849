/*
 * Lets the logging aspect read the reminder time through a closure. run calls getMtimeBody on the
 * activity in state[0] and boxes the long, because the aspect's around call passes results as
 * Object.
 */
package com.evrerel.ercs.yqx.reminder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class GetMtimeClosure extends AroundClosure {

    public GetMtimeClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return Conversions.longObject(PersonalReminderDetailActivity.getMtimeBody((PersonalReminderDetailActivity) state[0], (JoinPoint) state[1]));
    }
}
