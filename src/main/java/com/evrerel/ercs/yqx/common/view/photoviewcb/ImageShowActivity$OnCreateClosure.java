/*
 * Closure for onCreate. State holds the activity, the saved Bundle (null on a fresh launch) and
 * the JoinPoint; run calls ImageShowActivity.doOnCreate with them and returns null.
 */
package com.evrerel.ercs.yqx.common.view.photoviewcb;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ImageShowActivity$OnCreateClosure extends AroundClosure {
    public ImageShowActivity$OnCreateClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        ImageShowActivity.doOnCreate((ImageShowActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
