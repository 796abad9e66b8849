/*
 * Closure for the single-url showActivity. State holds the Context, the url and the JoinPoint; run
 * calls ImageShowActivity.doShowActivityUrl, which wraps the url in a one-item list, and returns
 * null.
 */
package com.evrerel.ercs.yqx.common.view.photoviewcb;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ImageShowActivity$ShowUrlClosure extends AroundClosure {
    public ImageShowActivity$ShowUrlClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        ImageShowActivity.doShowActivityUrl((Context) state[0], (String) state[1], (JoinPoint) state[2]);
        return null;
    }
}
