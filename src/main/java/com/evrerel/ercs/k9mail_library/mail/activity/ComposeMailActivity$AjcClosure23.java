/*
 * An AroundClosure that passes a stored long to ComposeMailActivity._access$1302_aroundBody22 and
 * returns the long result boxed.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ComposeMailActivity$AjcClosure23 extends AroundClosure {
    public ComposeMailActivity$AjcClosure23(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] params) {
        Object[] args = this.state;
        // Slot 1 holds a boxed long that Conversions.longValue unboxes, and the join point sits
        // last, in slot 2.
        return Conversions.longObject(ComposeMailActivity._access$1302_aroundBody22((ComposeMailActivity) args[0], Conversions.longValue(args[1]), (JoinPoint) args[2]));
    }
}
