/*
 * Closure for accessImageOptions. State holds only the JoinPoint, and run returns the shared
 * DisplayImageOptions from ImageShowActivity.getImageOptions.
 */
package com.evrerel.ercs.yqx.common.view.photoviewcb;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ImageShowActivity$GetImageOptionsClosure extends AroundClosure {
    public ImageShowActivity$GetImageOptionsClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        return ImageShowActivity.getImageOptions((JoinPoint) this.state[0]);
    }
}
