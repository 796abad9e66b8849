/*
 * Holds the activity and join point in its state array; run reads them back in that order and
 * returns the IMAP server EditText from imapServerEtAccessBody.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ImapServerEtAccessClosure extends AroundClosure {
    public ImapServerEtAccessClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return MailAccountSetupActivity.imapServerEtAccessBody((MailAccountSetupActivity)state[0], (JoinPoint)state[1]);
    }
}
