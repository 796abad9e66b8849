/*
 * An AroundClosure that passes a stored Message to ComposeMailActivity._access$2102_aroundBody38
 * and returns that call's result.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import com.evrerel.ercs.k9mail_library.Message;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ComposeMailActivity$AjcClosure39 extends AroundClosure {
    public ComposeMailActivity$AjcClosure39(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] params) {
        Object[] args = this.state;
        // The state must hold the activity, the Message and the join point in that order, or the
        // casts fail.
        return ComposeMailActivity._access$2102_aroundBody38((ComposeMailActivity) args[0], (Message) args[1], (JoinPoint) args[2]);
    }
}
