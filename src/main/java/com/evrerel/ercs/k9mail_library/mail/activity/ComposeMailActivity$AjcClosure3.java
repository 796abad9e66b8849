/*
 * An AroundClosure that runs ComposeMailActivity._access$200_aroundBody2 on the stored activity
 * for its effect only.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ComposeMailActivity$AjcClosure3 extends AroundClosure {
    public ComposeMailActivity$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] params) {
        Object[] args = this.state;
        // The target returns nothing, so after the call run hands back null to the advice.
        ComposeMailActivity._access$200_aroundBody2((ComposeMailActivity) args[0], (JoinPoint) args[1]);
        return null;
    }
}
