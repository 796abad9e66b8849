/*
 * Wraps a call to ComposeMailActivity._access$100_aroundBody0 in an AspectJ AroundClosure, so that
 * around advice can invoke it later through run.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ComposeMailActivity$AjcClosure1 extends AroundClosure {
    public ComposeMailActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] params) {
        Object[] args = this.state;
        // Slot 0 must be the activity and slot 1 the join point; the boolean result is boxed
        // because run returns Object.
        return Conversions.booleanObject(ComposeMailActivity._access$100_aroundBody0((ComposeMailActivity) args[0], (JoinPoint) args[1]));
    }
}
