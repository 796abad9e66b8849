/*
 * Closure for showCardActivity. State holds a Context, the url String and the JoinPoint, with no
 * activity because the method is static; run calls ImageShowActivity.doShowCardActivity and
 * returns null.
 */
package com.evrerel.ercs.yqx.common.view.photoviewcb;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ImageShowActivity$ShowCardClosure extends AroundClosure {
    public ImageShowActivity$ShowCardClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        ImageShowActivity.doShowCardActivity((Context) state[0], (String) state[1], (JoinPoint) state[2]);
        return null;
    }
}
