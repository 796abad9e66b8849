/*
 * AspectJ around-closure that runs the getAttachmentController body for a captured activity and
 * AttachmentViewInfo.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import com.evrerel.ercs.k9mail_library.mail.mailstore.AttachmentViewInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailDetailActivity$AjcClosure39 extends AroundClosure {
    public MailDetailActivity$AjcClosure39(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Unlike the other closures, this run passes back the body's return value instead of null.
        // State holds activity, attachment and JoinPoint.
        return MailDetailActivity.getAttachmentController_aroundBody38((MailDetailActivity) this.state[0], (AttachmentViewInfo) this.state[1], (JoinPoint) this.state[2]);
    }
}
