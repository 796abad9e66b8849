/*
 * Closure for accessLongClickView. Run reads the activity and JoinPoint from state and returns
 * that activity's save-prompt layout through ImageShowActivity.getLongClickView.
 */
package com.evrerel.ercs.yqx.common.view.photoviewcb;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ImageShowActivity$GetLongClickViewClosure extends AroundClosure {
    public ImageShowActivity$GetLongClickViewClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return ImageShowActivity.getLongClickView((ImageShowActivity) state[0], (JoinPoint) state[1]);
    }
}
