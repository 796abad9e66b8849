/*
 * Carries the arguments of the EventBus.post call in onDestroy for Hugo's around advice. run
 * unpacks the activity, bus, event and join point from state and passes them to post_aroundBody0,
 * which posts the event.
 */
package com.evrerel.ercs.yqx.discover.workmoments.activity;

import de.greenrobot.event.EventBus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WorkMomentNotifyActivity$AjcClosure1 extends AroundClosure{
    public WorkMomentNotifyActivity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        WorkMomentNotifyActivity.post_aroundBody0((WorkMomentNotifyActivity) state[0], (EventBus) state[1], (Object) state[2], (JoinPoint) state[3]);
                return null;
        }
}
