/*
 * Closure for MailLoginActivity$9.beforeTextChanged: run unboxes the three ints in state[2]
 * through state[4] with Conversions.intValue and passes them to beforeTextChangedBody in the order
 * start, count, after.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MailLoginActivity$9$AjcClosure3 extends AroundClosure {
    public MailLoginActivity$9$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        MailLoginActivity$9.beforeTextChangedBody((MailLoginActivity$9) state[0], (CharSequence) state[1], Conversions.intValue(state[2]), Conversions.intValue(state[3]), Conversions.intValue(state[4]), (JoinPoint) state[5]);
        return null;
    }
}
