/*
 * Carries the fragment, bus, event and join point from the confirm click so the Hugo advice can
 * trigger the EventBus post; run unpacks them in that order.
 */
package com.evrerel.ercs.yqx.main.fragment;

import de.greenrobot.event.EventBus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PostEventClosure extends AroundClosure {
    public PostEventClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SelectDepartmentFragment.postAroundBody((SelectDepartmentFragment) state[0], (EventBus) state[1], state[2], (JoinPoint) state[3]);
        return null;
    }
}
