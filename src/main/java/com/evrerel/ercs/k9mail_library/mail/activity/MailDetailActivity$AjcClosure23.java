/*
 * AspectJ around-closure that runs the dealWithPicsAndAttachments body of a captured activity.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailDetailActivity$AjcClosure23 extends AroundClosure {
    public MailDetailActivity$AjcClosure23(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // State holds the activity and then the JoinPoint. Run's args are unused and null is
        // returned.
        MailDetailActivity.dealWithPicsAndAttachments_aroundBody22((MailDetailActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
