/*
 * An AroundClosure that forwards to ComposeMailActivity._access$800_aroundBody14 using the
 * activity and join point it was built with.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ComposeMailActivity$AjcClosure15 extends AroundClosure {
    public ComposeMailActivity$AjcClosure15(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] params) {
        // The params argument is unused, because this.state carries the activity in slot 0 and the
        // join point in slot 1.
        Object[] args = this.state;
        return ComposeMailActivity._access$800_aroundBody14((ComposeMailActivity) args[0], (JoinPoint) args[1]);
    }
}
