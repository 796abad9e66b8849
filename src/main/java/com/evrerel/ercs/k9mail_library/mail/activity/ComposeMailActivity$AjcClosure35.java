/*
 * An AroundClosure that forwards to ComposeMailActivity._access$1900_aroundBody34 with its stored
 * activity and join point.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ComposeMailActivity$AjcClosure35 extends AroundClosure {
    public ComposeMailActivity$AjcClosure35(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] params) {
        // The object result of the target goes back unchanged, and the params argument is ignored.
        Object[] args = this.state;
        return ComposeMailActivity._access$1900_aroundBody34((ComposeMailActivity) args[0], (JoinPoint) args[1]);
    }
}
