/*
 * Around-closure holding the TaskChangeEvent post of DynamicPostSuccessRunnable. When run, it
 * hands the stored runnable, bus, event and join point to postEvent.
 */
package com.evrerel.ercs.yqx.task.manager;

import de.greenrobot.event.EventBus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DynamicPostSuccessRunnablePostClosure1 extends AroundClosure {
    public DynamicPostSuccessRunnablePostClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Reads the state captured at construction, not run's argument. It returns null because
        // post returns nothing.
        Object[] state = this.state;
        DynamicPostSuccessRunnable.postEvent((DynamicPostSuccessRunnable) state[0], (EventBus) state[1], state[2],
                (JoinPoint) state[3]);
        return null;
    }
}
