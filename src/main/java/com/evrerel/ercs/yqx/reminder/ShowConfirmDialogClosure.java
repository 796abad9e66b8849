/*
 * Lets the logging aspect show the result dialog through a closure. run unboxes the type from
 * state[1] and calls showConfirmDialogBody with the activity and the join point, returning null.
 */
package com.evrerel.ercs.yqx.reminder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ShowConfirmDialogClosure extends AroundClosure {

    public ShowConfirmDialogClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PersonalReminderDetailActivity.showConfirmDialogBody((PersonalReminderDetailActivity) state[0], Conversions.intValue(state[1]), (JoinPoint) state[2]);
        return null;
    }
}
