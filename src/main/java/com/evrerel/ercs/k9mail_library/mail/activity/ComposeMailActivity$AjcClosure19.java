/*
 * An AroundClosure that runs ComposeMailActivity._access$1200_aroundBody18 on the stored activity
 * and passes back its result as is.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ComposeMailActivity$AjcClosure19 extends AroundClosure {
    public ComposeMailActivity$AjcClosure19(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] params) {
        // The values come from the state array supplied to the constructor, and the params passed
        // to run play no part.
        Object[] args = this.state;
        return ComposeMailActivity._access$1200_aroundBody18((ComposeMailActivity) args[0], (JoinPoint) args[1]);
    }
}
