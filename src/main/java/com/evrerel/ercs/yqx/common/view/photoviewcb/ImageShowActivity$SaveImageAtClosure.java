/*
 * Closure for accessSaveImageToGallery. The position sits boxed in state[1] and
 * Conversions.intValue unboxes it before ImageShowActivity.saveImageToGalleryAt runs; the state
 * order must match the array the accessor builds.
 */
package com.evrerel.ercs.yqx.common.view.photoviewcb;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ImageShowActivity$SaveImageAtClosure extends AroundClosure {
    public ImageShowActivity$SaveImageAtClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        ImageShowActivity.saveImageToGalleryAt((ImageShowActivity) state[0], Conversions.intValue(state[1]), (JoinPoint) state[2]);
        return null;
    }
}
