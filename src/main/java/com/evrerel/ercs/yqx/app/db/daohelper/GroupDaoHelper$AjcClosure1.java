/*
 * Holds the helper, EventBus, event and join point packed by GroupDaoHelper.notifyEventBus. When
 * run, it casts them back to call post_aroundBody0 and returns null.
 */
package com.evrerel.ercs.yqx.app.db.daohelper;

import de.greenrobot.event.EventBus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GroupDaoHelper$AjcClosure1 extends AroundClosure {
    public GroupDaoHelper$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        GroupDaoHelper.post_aroundBody0((GroupDaoHelper) this.state[0], (EventBus) this.state[1], this.state[2], (JoinPoint) this.state[3]);
        return null;
    }
}
