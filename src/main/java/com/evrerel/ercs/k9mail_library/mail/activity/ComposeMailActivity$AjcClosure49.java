/*
 * An AroundClosure that passes a stored boolean to ComposeMailActivity._access$2202_aroundBody48
 * and returns its boolean result boxed.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ComposeMailActivity$AjcClosure49 extends AroundClosure {
    public ComposeMailActivity$AjcClosure49(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] params) {
        Object[] args = this.state;
        // Slot 1 is unboxed with Conversions.booleanValue, and the primitive result is boxed again
        // with Conversions.booleanObject.
        return Conversions.booleanObject(ComposeMailActivity._access$2202_aroundBody48((ComposeMailActivity) args[0], Conversions.booleanValue(args[1]), (JoinPoint) args[2]));
    }
}
