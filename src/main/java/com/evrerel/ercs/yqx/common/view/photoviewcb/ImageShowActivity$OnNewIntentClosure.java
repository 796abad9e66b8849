/*
 * Closure for onNewIntent. State holds the activity, the new Intent and the JoinPoint, in that
 * order; run forwards them to ImageShowActivity.doOnNewIntent, which repositions the pager, and
 * returns null.
 */
package com.evrerel.ercs.yqx.common.view.photoviewcb;

import android.content.Intent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ImageShowActivity$OnNewIntentClosure extends AroundClosure {
    public ImageShowActivity$OnNewIntentClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        ImageShowActivity.doOnNewIntent((ImageShowActivity) state[0], (Intent) state[1], (JoinPoint) state[2]);
        return null;
    }
}
