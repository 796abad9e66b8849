package com.evrerel.ercs.k9mail_library.mail.activity;

import android.view.Menu;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Holds three state slots in the order onCreateOptionsMenu packs them: activity, menu and join
 * point. run calls onCreateOptionsMenuBody and boxes its boolean as an Object.
 */
public class OnCreateOptionsMenuClosure extends AroundClosure {
    public OnCreateOptionsMenuClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return org.aspectj.runtime.internal.Conversions.booleanObject(((MailAccountSetupActivity)state[0]).onCreateOptionsMenuBody((Menu)state[1], (JoinPoint)state[2]));
    }
}
