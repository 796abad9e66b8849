/*
 * Around-closure holding the DynamicSendEvent post of DynamicPostSuccessRunnable. When run, it
 * hands the stored runnable, bus, event and join point to postEvent2.
 */
package com.evrerel.ercs.yqx.task.manager;

import de.greenrobot.event.EventBus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DynamicPostSuccessRunnablePostClosure2 extends AroundClosure {
    public DynamicPostSuccessRunnablePostClosure2(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Reads the state captured at construction, not run's argument. It returns null because
        // post returns nothing.
        Object[] state = this.state;
        DynamicPostSuccessRunnable.postEvent2((DynamicPostSuccessRunnable) state[0], (EventBus) state[1], state[2],
                (JoinPoint) state[3]);
        return null;
    }
}
