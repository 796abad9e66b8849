/*
 * AspectJ around-closure that runs the enableViewOrDownLoadClick body for a captured activity and
 * AttachmentViewInfo.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import com.evrerel.ercs.k9mail_library.mail.mailstore.AttachmentViewInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailDetailActivity$AjcClosure49 extends AroundClosure {
    public MailDetailActivity$AjcClosure49(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Casts state entries 0 to 2 to activity, attachment and JoinPoint. Always returns null.
        MailDetailActivity.enableViewOrDownLoadClick_aroundBody48((MailDetailActivity) state[0], (AttachmentViewInfo) state[1], (JoinPoint) state[2]);
        return null;
    }
}
