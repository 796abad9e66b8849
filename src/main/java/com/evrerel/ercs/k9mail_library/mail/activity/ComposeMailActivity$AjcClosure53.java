/*
 * An AroundClosure that forwards to ComposeMailActivity._access$2100_aroundBody52 with its stored
 * activity and join point.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ComposeMailActivity$AjcClosure53 extends AroundClosure {
    public ComposeMailActivity$AjcClosure53(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] params) {
        // Slot 0 is the activity and slot 1 the join point, and the result passes back unchanged.
        Object[] args = this.state;
        return ComposeMailActivity._access$2100_aroundBody52((ComposeMailActivity) args[0], (JoinPoint) args[1]);
    }
}
