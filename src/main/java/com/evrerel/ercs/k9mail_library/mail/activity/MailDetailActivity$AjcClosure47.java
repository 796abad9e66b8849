/*
 * AspectJ around-closure that runs the disableViewOrDownLoadClick body for a captured activity and
 * AttachmentViewInfo.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import com.evrerel.ercs.k9mail_library.mail.mailstore.AttachmentViewInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailDetailActivity$AjcClosure47 extends AroundClosure {
    public MailDetailActivity$AjcClosure47(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // State order is activity, attachment, JoinPoint, set at construction. Run's args are
        // ignored and null is returned.
        MailDetailActivity.disableViewOrDownLoadClick_aroundBody46((MailDetailActivity) state[0], (AttachmentViewInfo) state[1], (JoinPoint) state[2]);
        return null;
    }
}
