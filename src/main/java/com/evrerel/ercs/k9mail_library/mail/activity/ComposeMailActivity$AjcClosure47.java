/*
 * An AroundClosure that passes a stored LocalMessage to
 * ComposeMailActivity._access$2500_aroundBody46 for its effect only.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import com.evrerel.ercs.k9mail_library.mail.mailstore.LocalMessage;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ComposeMailActivity$AjcClosure47 extends AroundClosure {
    public ComposeMailActivity$AjcClosure47(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] params) {
        Object[] args = this.state;
        // The state order is activity, LocalMessage, join point; run returns null because the
        // target yields nothing.
        ComposeMailActivity._access$2500_aroundBody46((ComposeMailActivity) args[0], (LocalMessage) args[1], (JoinPoint) args[2]);
        return null;
    }
}
