/*
 * AspectJ around-closure that runs the onSaveAttachmentToUserProvidedDirectory body for a captured
 * activity and AttachmentViewInfo.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import com.evrerel.ercs.k9mail_library.mail.mailstore.AttachmentViewInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailDetailActivity$AjcClosure29 extends AroundClosure {
    public MailDetailActivity$AjcClosure29(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // State order is activity, attachment, JoinPoint, fixed at construction. The args
        // parameter is unused and the result is null.
        MailDetailActivity.onSaveAttachmentToUserProvidedDirectory_aroundBody28((MailDetailActivity) state[0], (AttachmentViewInfo) state[1], (JoinPoint) state[2]);
        return null;
    }
}
