/*
 * An AroundClosure that forwards to ComposeMailActivity._access$1800_aroundBody32 with its stored
 * activity and join point.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ComposeMailActivity$AjcClosure33 extends AroundClosure {
    public ComposeMailActivity$AjcClosure33(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] params) {
        // Arguments come by position from the state array given to the constructor, not from
        // params.
        Object[] args = this.state;
        return ComposeMailActivity._access$1800_aroundBody32((ComposeMailActivity) args[0], (JoinPoint) args[1]);
    }
}
