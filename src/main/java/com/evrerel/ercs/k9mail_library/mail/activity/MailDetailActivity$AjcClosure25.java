/*
 * AspectJ around-closure that runs the onViewAttachment body with a captured activity and
 * AttachmentViewInfo.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import com.evrerel.ercs.k9mail_library.mail.mailstore.AttachmentViewInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailDetailActivity$AjcClosure25 extends AroundClosure {
    public MailDetailActivity$AjcClosure25(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Reads activity, attachment and JoinPoint from indexes 0, 1 and 2 of the constructor's
        // array. Always returns null.
        MailDetailActivity.onViewAttachment_aroundBody24((MailDetailActivity) state[0], (AttachmentViewInfo) state[1], (JoinPoint) state[2]);
        return null;
    }
}
