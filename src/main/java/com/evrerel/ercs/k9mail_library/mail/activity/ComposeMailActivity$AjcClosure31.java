/*
 * An AroundClosure that forwards to ComposeMailActivity._access$1700_aroundBody30 with its stored
 * activity and join point.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ComposeMailActivity$AjcClosure31 extends AroundClosure {
    public ComposeMailActivity$AjcClosure31(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] params) {
        // Slot 0 is cast to the activity and slot 1 to JoinPoint, and the params argument is
        // unused.
        Object[] args = this.state;
        return ComposeMailActivity._access$1700_aroundBody30((ComposeMailActivity) args[0], (JoinPoint) args[1]);
    }
}
