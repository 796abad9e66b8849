/*
 * Closure for saveImageToGallery. Run unboxes the position from state[1] with Conversions.intValue
 * and calls ImageShowActivity.doSaveImageToGallery with the activity and JoinPoint; it returns
 * null for the void method.
 */
package com.evrerel.ercs.yqx.common.view.photoviewcb;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ImageShowActivity$SaveImageClosure extends AroundClosure {
    public ImageShowActivity$SaveImageClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        ImageShowActivity.doSaveImageToGallery((ImageShowActivity) state[0], Conversions.intValue(state[1]), (JoinPoint) state[2]);
        return null;
    }
}
