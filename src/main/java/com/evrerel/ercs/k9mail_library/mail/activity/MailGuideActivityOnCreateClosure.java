/*
 * Holds the guide activity, saved Bundle and join point from MailGuideActivity.onCreate, at
 * indexes 0 to 2; run passes them to onCreateImpl and returns null.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailGuideActivityOnCreateClosure extends AroundClosure {
    public MailGuideActivityOnCreateClosure(Object[] args) {
        super(args);
    }

    @Override
    public java.lang.Object run(java.lang.Object[] args) {
        Object[] state = this.state;
        MailGuideActivity.onCreateImpl((MailGuideActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
