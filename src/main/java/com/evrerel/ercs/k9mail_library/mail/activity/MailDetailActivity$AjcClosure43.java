/*
 * AspectJ around-closure that runs the showAttachmentDownloadingDialog body of a captured
 * activity.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailDetailActivity$AjcClosure43 extends AroundClosure {
    public MailDetailActivity$AjcClosure43(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Index 0 is the activity and index 1 the JoinPoint. Run's args are unused and the result
        // is null.
        MailDetailActivity.showAttachmentDownloadingDialog_aroundBody42((MailDetailActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
