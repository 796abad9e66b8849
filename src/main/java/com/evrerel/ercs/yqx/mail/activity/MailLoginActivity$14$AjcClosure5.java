package com.evrerel.ercs.yqx.mail.activity;

import de.greenrobot.event.EventBus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MailLoginActivity$14$AjcClosure5 extends AroundClosure {
    public MailLoginActivity$14$AjcClosure5(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // state holds the target, the EventBus, the posted object and the join point, in
        // postBody's parameter order; the args parameter is ignored.
        Object[] state = this.state;
        MailLoginActivity$14.postBody((MailLoginActivity$14) state[0], (EventBus) state[1], state[2], (JoinPoint) state[3]);
        return null;
    }
}
