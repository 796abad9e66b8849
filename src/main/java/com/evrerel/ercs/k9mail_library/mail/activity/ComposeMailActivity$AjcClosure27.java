/*
 * An AroundClosure that forwards to ComposeMailActivity._access$1500_aroundBody26 with its stored
 * activity and join point.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ComposeMailActivity$AjcClosure27 extends AroundClosure {
    public ComposeMailActivity$AjcClosure27(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] params) {
        // Values are read by position from this.state, so a reordered constructor array fails on
        // the casts.
        Object[] args = this.state;
        return ComposeMailActivity._access$1500_aroundBody26((ComposeMailActivity) args[0], (JoinPoint) args[1]);
    }
}
