/*
 * An AroundClosure that passes a stored File to ComposeMailActivity._access$3400_aroundBody64 for
 * its effect only.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import java.io.File;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ComposeMailActivity$AjcClosure65 extends AroundClosure {
    public ComposeMailActivity$AjcClosure65(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] params) {
        Object[] args = this.state;
        // The state order is activity, File, join point, and run then returns null because the
        // target has no result.
        ComposeMailActivity._access$3400_aroundBody64((ComposeMailActivity) args[0], (File) args[1], (JoinPoint) args[2]);
        return null;
    }
}
