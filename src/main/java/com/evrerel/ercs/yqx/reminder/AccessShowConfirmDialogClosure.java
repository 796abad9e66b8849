/*
 * Lets the logging aspect carry out the static accessor for the result dialog. run unpacks the
 * state array built in accessShowConfirmDialog (activity, boxed int type, join point) and calls
 * accessShowConfirmDialogBody, returning null.
 */
package com.evrerel.ercs.yqx.reminder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class AccessShowConfirmDialogClosure extends AroundClosure {

    public AccessShowConfirmDialogClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PersonalReminderDetailActivity.accessShowConfirmDialogBody((PersonalReminderDetailActivity) state[0], Conversions.intValue(state[1]), (JoinPoint) state[2]);
        return null;
    }
}
