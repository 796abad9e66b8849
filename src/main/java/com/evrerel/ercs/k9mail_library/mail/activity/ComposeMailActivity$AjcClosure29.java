/*
 * An AroundClosure that forwards to ComposeMailActivity._access$1600_aroundBody28 with its stored
 * activity and join point.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ComposeMailActivity$AjcClosure29 extends AroundClosure {
    public ComposeMailActivity$AjcClosure29(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] params) {
        // Only this.state is read, and the params argument passed to run is not used.
        Object[] args = this.state;
        return ComposeMailActivity._access$1600_aroundBody28((ComposeMailActivity) args[0], (JoinPoint) args[1]);
    }
}
