/*
 * AspectJ around-closure whose state array holds the helper, bus, event and join point in that
 * order; run hands them to post_aroundBody0, which posts the event.
 */
package com.evrerel.ercs.yqx.app.db.daohelper;

import de.greenrobot.event.EventBus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SMSMessageDaoHelper$AjcClosure1 extends AroundClosure {
    public SMSMessageDaoHelper$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        SMSMessageDaoHelper.post_aroundBody0((SMSMessageDaoHelper) state[0], (EventBus) state[1], state[2], (JoinPoint) state[3]);
        return null;
    }
}
