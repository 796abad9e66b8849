/*
 * Closure for accessFinishActivity. State holds the activity and its JoinPoint, and run forwards
 * them to ImageShowActivity.finishActivityAt, then returns null because that call is void.
 */
package com.evrerel.ercs.yqx.common.view.photoviewcb;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ImageShowActivity$FinishActivityAtClosure extends AroundClosure {
    public ImageShowActivity$FinishActivityAtClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        ImageShowActivity.finishActivityAt((ImageShowActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
