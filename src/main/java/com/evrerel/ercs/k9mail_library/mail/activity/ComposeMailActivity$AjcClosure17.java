/*
 * An AroundClosure that runs ComposeMailActivity._access$1100_aroundBody16 on the stored activity
 * and returns that call's object result unchanged.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ComposeMailActivity$AjcClosure17 extends AroundClosure {
    public ComposeMailActivity$AjcClosure17(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] params) {
        // Slot 0 is cast to the activity and slot 1 to JoinPoint, so the constructor array must
        // follow this order.
        Object[] args = this.state;
        return ComposeMailActivity._access$1100_aroundBody16((ComposeMailActivity) args[0], (JoinPoint) args[1]);
    }
}
