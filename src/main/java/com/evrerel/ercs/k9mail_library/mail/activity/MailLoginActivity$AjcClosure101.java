/*
 * Closure for MailLoginActivity._access$2400_aroundBody100: run boxes its int result with
 * Conversions.intObject, because run must return an Object, and hands that box back to whoever
 * proceeds.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MailLoginActivity$AjcClosure101 extends AroundClosure {
    public MailLoginActivity$AjcClosure101(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return Conversions.intObject(MailLoginActivity._access$2400_aroundBody100((MailLoginActivity) state[0], (JoinPoint) state[1]));
    }
}
