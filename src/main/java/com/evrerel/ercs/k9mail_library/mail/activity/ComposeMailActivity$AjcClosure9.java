/*
 * An AroundClosure that forwards to ComposeMailActivity._access$500_aroundBody8 with its stored
 * activity and join point.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ComposeMailActivity$AjcClosure9 extends AroundClosure {
    public ComposeMailActivity$AjcClosure9(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] params) {
        // Slot 0 must be the activity and slot 1 the join point, or the casts fail.
        Object[] args = this.state;
        return ComposeMailActivity._access$500_aroundBody8((ComposeMailActivity) args[0], (JoinPoint) args[1]);
    }
}
