/*
 * An AroundClosure that forwards to ComposeMailActivity._access$400_aroundBody6 with its stored
 * activity and join point.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ComposeMailActivity$AjcClosure7 extends AroundClosure {
    public ComposeMailActivity$AjcClosure7(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] params) {
        // Values come from the constructor's state array, not params, and the result is returned
        // as is.
        Object[] args = this.state;
        return ComposeMailActivity._access$400_aroundBody6((ComposeMailActivity) args[0], (JoinPoint) args[1]);
    }
}
