/*
 * Stores the activity, two strings, an int and the join point as AroundClosure state, and replays
 * _access$600_aroundBody10 with them when run is called.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ComposeMailActivity$AjcClosure11 extends AroundClosure {
    public ComposeMailActivity$AjcClosure11(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] params) {
        Object[] args = this.state;
        // Slot 3 is unboxed with Conversions.intValue; a slot order other than the constructor's
        // array order fails on the casts.
        ComposeMailActivity._access$600_aroundBody10((ComposeMailActivity) args[0], (String) args[1], (String) args[2], Conversions.intValue(args[3]), (JoinPoint) args[4]);
        // The target call yields no value, so run returns null.
        return null;
    }
}
