/*
 * An AroundClosure that runs ComposeMailActivity._access$2900_aroundBody60 on the stored activity
 * for its effect only.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ComposeMailActivity$AjcClosure61 extends AroundClosure {
    public ComposeMailActivity$AjcClosure61(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] params) {
        Object[] args = this.state;
        // The target returns nothing, so run returns null, and params goes unused.
        ComposeMailActivity._access$2900_aroundBody60((ComposeMailActivity) args[0], (JoinPoint) args[1]);
        return null;
    }
}
