/*
 * Closure for MailLoginActivity$9.afterTextChanged: run casts state[1] to Editable, calls
 * afterTextChangedBody with the watcher and JoinPoint, and returns null because the body is void.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import android.text.Editable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailLoginActivity$9$AjcClosure7 extends AroundClosure {
    public MailLoginActivity$9$AjcClosure7(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        MailLoginActivity$9.afterTextChangedBody((MailLoginActivity$9) state[0], (Editable) state[1], (JoinPoint) state[2]);
        return null;
    }
}
