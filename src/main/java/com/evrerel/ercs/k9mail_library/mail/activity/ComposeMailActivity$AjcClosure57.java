/*
 * An AroundClosure that passes a stored Uri to ComposeMailActivity._access$2700_aroundBody56 for
 * its effect only.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import android.net.Uri;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ComposeMailActivity$AjcClosure57 extends AroundClosure {
    public ComposeMailActivity$AjcClosure57(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] params) {
        Object[] args = this.state;
        // The state order is activity, Uri, join point, and run then returns null because the
        // target has no result.
        ComposeMailActivity._access$2700_aroundBody56((ComposeMailActivity) args[0], (Uri) args[1], (JoinPoint) args[2]);
        return null;
    }
}
