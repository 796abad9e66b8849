/*
 * An AroundClosure that forwards to ComposeMailActivity._access$2800_aroundBody58 with its stored
 * activity and join point.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ComposeMailActivity$AjcClosure59 extends AroundClosure {
    public ComposeMailActivity$AjcClosure59(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] params) {
        // Arguments come by position from this.state, and the object result is returned unchanged.
        Object[] args = this.state;
        return ComposeMailActivity._access$2800_aroundBody58((ComposeMailActivity) args[0], (JoinPoint) args[1]);
    }
}
