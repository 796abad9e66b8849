/*
 * AspectJ around-closure that runs the onLoadMessageFromDatabaseFinished body for a captured
 * activity and LocalMessage.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import com.evrerel.ercs.k9mail_library.mail.mailstore.LocalMessage;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailDetailActivity$AjcClosure11 extends AroundClosure {
    public MailDetailActivity$AjcClosure11(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Reads the constructor's state and ignores run's args: index 0 is the activity, 1 the
        // message and 2 the JoinPoint. The void body yields null.
        MailDetailActivity.onLoadMessageFromDatabaseFinished_aroundBody10((MailDetailActivity) state[0], (LocalMessage) state[1], (JoinPoint) state[2]);
        return null;
    }
}
