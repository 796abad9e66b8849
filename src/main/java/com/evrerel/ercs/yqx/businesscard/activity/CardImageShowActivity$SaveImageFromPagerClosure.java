/*
 * Closure built by saveImageFromPager. The page index sits boxed in state[1], and
 * Conversions.intValue unboxes it before run calls doSaveImageFromPager with the activity and join
 * point.
 */
package com.evrerel.ercs.yqx.businesscard.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class CardImageShowActivity$SaveImageFromPagerClosure extends AroundClosure {
    public CardImageShowActivity$SaveImageFromPagerClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CardImageShowActivity.doSaveImageFromPager((CardImageShowActivity) state[0], Conversions.intValue(state[1]), (JoinPoint) state[2]);
        return null;
    }
}
