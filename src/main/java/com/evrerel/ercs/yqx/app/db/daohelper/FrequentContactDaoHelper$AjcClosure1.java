/*
 * Holds the helper, EventBus, event and join point that notifyEventBus packs, in that order. When
 * run, it casts them back, calls FrequentContactDaoHelper.post_aroundBody0 and returns null.
 */
package com.evrerel.ercs.yqx.app.db.daohelper;

import de.greenrobot.event.EventBus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FrequentContactDaoHelper$AjcClosure1 extends AroundClosure {
    public FrequentContactDaoHelper$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        FrequentContactDaoHelper.post_aroundBody0((FrequentContactDaoHelper) this.state[0], (EventBus) this.state[1], this.state[2], (JoinPoint) this.state[3]);
        return null;
    }
}
