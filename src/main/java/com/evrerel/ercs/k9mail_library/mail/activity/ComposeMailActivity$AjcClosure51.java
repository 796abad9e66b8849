/*
 * An AroundClosure that passes a stored MessageReference to
 * ComposeMailActivity._access$1702_aroundBody50 and returns what that call returns.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import com.evrerel.ercs.k9mail_library.mail.misc.MessageReference;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ComposeMailActivity$AjcClosure51 extends AroundClosure {
    public ComposeMailActivity$AjcClosure51(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] params) {
        Object[] args = this.state;
        // The state order is activity, MessageReference, join point, and each is cast by position
        // while params is ignored.
        return ComposeMailActivity._access$1702_aroundBody50((ComposeMailActivity) args[0], (MessageReference) args[1], (JoinPoint) args[2]);
    }
}
