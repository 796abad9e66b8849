/*
 * Closure for onEventMainThread. State holds the activity, the event object left uncast, and the
 * JoinPoint; run passes them to ImageShowActivity.doOnEventMainThread and returns null.
 */
package com.evrerel.ercs.yqx.common.view.photoviewcb;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ImageShowActivity$OnEventMainThreadClosure extends AroundClosure {
    public ImageShowActivity$OnEventMainThreadClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        ImageShowActivity.doOnEventMainThread((ImageShowActivity) state[0], state[1], (JoinPoint) state[2]);
        return null;
    }
}
