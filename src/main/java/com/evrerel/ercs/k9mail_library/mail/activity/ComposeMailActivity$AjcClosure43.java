/*
 * An AroundClosure that passes a stored boolean flag to
 * ComposeMailActivity._access$2300_aroundBody42 and returns nothing useful.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ComposeMailActivity$AjcClosure43 extends AroundClosure {
    public ComposeMailActivity$AjcClosure43(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] params) {
        Object[] args = this.state;
        // Slot 1 holds a boxed boolean that Conversions.booleanValue unboxes, and the join point
        // is in slot 2.
        ComposeMailActivity._access$2300_aroundBody42((ComposeMailActivity) args[0], Conversions.booleanValue(args[1]), (JoinPoint) args[2]);
        // There is no result to pass back, so run returns null.
        return null;
    }
}
