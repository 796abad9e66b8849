/*
 * AspectJ around-closure that runs the startExtractingTextAndAttachments body of a captured
 * activity.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailDetailActivity$AjcClosure15 extends AroundClosure {
    public MailDetailActivity$AjcClosure15(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Index 0 is the activity and index 1 the JoinPoint, both taken from the constructor's
        // array. Returns null.
        MailDetailActivity.startExtractingTextAndAttachments_aroundBody14((MailDetailActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
