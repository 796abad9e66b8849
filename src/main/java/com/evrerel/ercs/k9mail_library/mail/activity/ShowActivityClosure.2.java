package com.evrerel.ercs.k9mail_library.mail.activity;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShowActivityClosure extends AroundClosure {
    public ShowActivityClosure(Object[] args) {
        super(args);
    }

    /**
     * Calls showActivityBody with the values stored at construction and ignores the run argument.
     * Indexes 5 to 8 are unboxed, and the join point sits at index 9.
     */
    public Object run(Object[] args) {
        Object[] state = this.state;
        MailAccountSetupActivity.showActivityBody((Context)state[0], (String)state[1], (String)state[2], (String)state[3], (String)state[4], org.aspectj.runtime.internal.Conversions.booleanValue(state[5]), org.aspectj.runtime.internal.Conversions.booleanValue(state[6]), org.aspectj.runtime.internal.Conversions.intValue(state[7]), org.aspectj.runtime.internal.Conversions.intValue(state[8]), (JoinPoint)state[9]);;
        return null;
    }
}
