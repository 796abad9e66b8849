/*
 * Closure for onClick. State is the activity, the clicked View and the JoinPoint, in the order
 * built by ImageShowActivity.onClick; run forwards them to doOnClick and returns null.
 */
package com.evrerel.ercs.yqx.common.view.photoviewcb;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ImageShowActivity$OnClickClosure extends AroundClosure {
    public ImageShowActivity$OnClickClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        ImageShowActivity.doOnClick((ImageShowActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
