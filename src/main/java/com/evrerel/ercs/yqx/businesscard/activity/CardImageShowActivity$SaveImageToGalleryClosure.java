/*
 * Closure built by saveImageToGallery. State holds the activity, the boxed position and the join
 * point; run unboxes the position with Conversions.intValue and calls doSaveImageToGallery.
 */
package com.evrerel.ercs.yqx.businesscard.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class CardImageShowActivity$SaveImageToGalleryClosure extends AroundClosure {
    public CardImageShowActivity$SaveImageToGalleryClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CardImageShowActivity.doSaveImageToGallery((CardImageShowActivity) state[0], Conversions.intValue(state[1]), (JoinPoint) state[2]);
        return null;
    }
}
