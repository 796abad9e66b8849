/*
 * An AroundClosure that passes a stored View to ComposeMailActivity._access$2002_aroundBody36 and
 * returns whatever that call returns.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ComposeMailActivity$AjcClosure37 extends AroundClosure {
    public ComposeMailActivity$AjcClosure37(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] params) {
        Object[] args = this.state;
        // The state order is activity, then View, then join point, and each slot is cast to that
        // type.
        return ComposeMailActivity._access$2002_aroundBody36((ComposeMailActivity) args[0], (View) args[1], (JoinPoint) args[2]);
    }
}
