/*
 * Carries the arguments of the EventBus.post call made inside the HTTP callback so that Hugo's
 * around advice can run it. run unpacks source, bus, event and join point from state and calls
 * post_aroundBody1.
 */
package com.evrerel.ercs.yqx.discover.workmoments.activity;

import de.greenrobot.event.EventBus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WorkMomentNotifyActivity$4$AjcClosure1 extends AroundClosure{
    public WorkMomentNotifyActivity$4$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        WorkMomentNotifyActivity.post_aroundBody1((Object) state[0], (EventBus) state[1], (Object) state[2], (JoinPoint) state[3]);
                return null;
        }
}
