/*
 * An AroundClosure whose run calls ComposeMailActivity._access$700_aroundBody12 with the activity
 * and join point kept in its state.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ComposeMailActivity$AjcClosure13 extends AroundClosure {
    public ComposeMailActivity$AjcClosure13(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] params) {
        // The params argument is ignored, and the values come from this.state, which the
        // constructor filled.
        Object[] args = this.state;
        return ComposeMailActivity._access$700_aroundBody12((ComposeMailActivity) args[0], (JoinPoint) args[1]);
    }
}
