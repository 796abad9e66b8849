/*
 * Lets an around advice proceed into MailLoginActivity.post_aroundBody38 by unpacking the state
 * array captured when the closure was built.
 */
package com.evrerel.ercs.yqx.mail.activity;

import de.greenrobot.event.EventBus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailLoginActivity$AjcClosure39 extends AroundClosure {
    public MailLoginActivity$AjcClosure39(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // State slots are activity, EventBus, posted object and join point; run returns null.
        MailLoginActivity.post_aroundBody38((MailLoginActivity) state[0],
                (EventBus) state[1], state[2], (JoinPoint) state[3]);
        return null;
    }
}
