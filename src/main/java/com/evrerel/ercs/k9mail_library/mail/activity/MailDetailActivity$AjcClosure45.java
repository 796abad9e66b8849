/*
 * AspectJ around-closure that runs the hideAttachmentDownloadingDialogInMainThread body with a
 * captured activity and an int.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MailDetailActivity$AjcClosure45 extends AroundClosure {
    public MailDetailActivity$AjcClosure45(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The int sits boxed in the Object array, so Conversions.intValue unboxes index 1 before
        // the call. Returns null.
        MailDetailActivity.hideAttachmentDownloadingDialogInMainThread_aroundBody44((MailDetailActivity) state[0], Conversions.intValue(state[1]), (JoinPoint) state[2]);
        return null;
    }
}
