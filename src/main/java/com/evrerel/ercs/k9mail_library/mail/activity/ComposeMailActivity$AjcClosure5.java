/*
 * An AroundClosure that runs ComposeMailActivity._access$300_aroundBody4 on the stored activity
 * for its effect only.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ComposeMailActivity$AjcClosure5 extends AroundClosure {
    public ComposeMailActivity$AjcClosure5(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] params) {
        Object[] args = this.state;
        // The target returns no value, so run returns null to the advice after the call.
        ComposeMailActivity._access$300_aroundBody4((ComposeMailActivity) args[0], (JoinPoint) args[1]);
        return null;
    }
}
