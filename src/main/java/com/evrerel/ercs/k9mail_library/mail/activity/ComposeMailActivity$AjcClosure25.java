/*
 * An AroundClosure that forwards to ComposeMailActivity._access$1400_aroundBody24 with its stored
 * activity and join point.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ComposeMailActivity$AjcClosure25 extends AroundClosure {
    public ComposeMailActivity$AjcClosure25(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] params) {
        // Slot 0 is the activity and slot 1 the join point, and the params argument is ignored.
        Object[] args = this.state;
        return ComposeMailActivity._access$1400_aroundBody24((ComposeMailActivity) args[0], (JoinPoint) args[1]);
    }
}
