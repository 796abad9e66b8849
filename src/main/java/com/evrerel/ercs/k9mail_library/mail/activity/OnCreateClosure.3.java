package com.evrerel.ercs.k9mail_library.mail.activity;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnCreateClosure extends AroundClosure {
    public OnCreateClosure(Object[] args) {
        super(args);
    }

    /**
     * Runs onCreateBody on the activity at index 0 with the bundle at index 1. Returns null
     * because the method is void.
     */
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((MailAccountSetupActivity)state[0]).onCreateBody((Bundle)state[1], (JoinPoint)state[2]);;
        return null;
    }
}
