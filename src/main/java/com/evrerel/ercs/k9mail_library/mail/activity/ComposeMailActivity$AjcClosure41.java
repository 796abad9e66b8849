/*
 * An AroundClosure that calls ComposeMailActivity._access$2200_aroundBody40 on the stored activity
 * and returns its boolean result as an Object.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ComposeMailActivity$AjcClosure41 extends AroundClosure {
    public ComposeMailActivity$AjcClosure41(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] params) {
        Object[] args = this.state;
        // Conversions.booleanObject boxes the primitive result, since run must return Object, and
        // the params argument is not used.
        return Conversions.booleanObject(ComposeMailActivity._access$2200_aroundBody40((ComposeMailActivity) args[0], (JoinPoint) args[1]));
    }
}
