/*
 * An AroundClosure that runs ComposeMailActivity._access$2400_aroundBody44 on the stored activity
 * for its effect only.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ComposeMailActivity$AjcClosure45 extends AroundClosure {
    public ComposeMailActivity$AjcClosure45(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] params) {
        Object[] args = this.state;
        // The target returns no value, so run returns null once the call finishes.
        ComposeMailActivity._access$2400_aroundBody44((ComposeMailActivity) args[0], (JoinPoint) args[1]);
        return null;
    }
}
