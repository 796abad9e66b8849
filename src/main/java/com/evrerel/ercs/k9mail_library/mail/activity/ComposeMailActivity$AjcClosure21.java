/*
 * An AroundClosure that calls ComposeMailActivity._access$1300_aroundBody20 with the stored
 * activity and join point and returns its long result boxed.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ComposeMailActivity$AjcClosure21 extends AroundClosure {
    public ComposeMailActivity$AjcClosure21(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] params) {
        Object[] args = this.state;
        // Conversions.longObject boxes the primitive long, because run can only return an Object.
        return Conversions.longObject(ComposeMailActivity._access$1300_aroundBody20((ComposeMailActivity) args[0], (JoinPoint) args[1]));
    }
}
