/*
 * AspectJ around-closure that runs the onMessageDownloadFinished body with a captured activity and
 * LocalMessage.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import com.evrerel.ercs.k9mail_library.mail.mailstore.LocalMessage;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailDetailActivity$AjcClosure33 extends AroundClosure {
    public MailDetailActivity$AjcClosure33(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // State entries 0 to 2 are cast to activity, message and JoinPoint. Run's own args are not
        // read, and null is returned.
        MailDetailActivity.onMessageDownloadFinished_aroundBody32((MailDetailActivity) state[0], (LocalMessage) state[1], (JoinPoint) state[2]);
        return null;
    }
}
