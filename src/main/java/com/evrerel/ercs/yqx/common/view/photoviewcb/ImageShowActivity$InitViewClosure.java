/*
 * Closure for initView. State holds the activity at index 0 and the JoinPoint at index 1; run
 * calls ImageShowActivity.doInitView with them and returns null.
 */
package com.evrerel.ercs.yqx.common.view.photoviewcb;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ImageShowActivity$InitViewClosure extends AroundClosure {
    public ImageShowActivity$InitViewClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        ImageShowActivity.doInitView((ImageShowActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
