/*
 * Closure for finishActivity. Run takes the activity and JoinPoint from state and calls
 * ImageShowActivity.doFinishActivity, which posts RETAKE and finishes; run returns null.
 */
package com.evrerel.ercs.yqx.common.view.photoviewcb;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ImageShowActivity$FinishActivityClosure extends AroundClosure {
    public ImageShowActivity$FinishActivityClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        ImageShowActivity.doFinishActivity((ImageShowActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
