/*
 * Closure for the list form of showActivity. State is the Context, the url list, the boxed
 * position and the JoinPoint; run unboxes the position with Conversions.intValue, calls
 * ImageShowActivity.doShowActivityList and returns null.
 */
package com.evrerel.ercs.yqx.common.view.photoviewcb;

import android.content.Context;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ImageShowActivity$ShowListClosure extends AroundClosure {
    public ImageShowActivity$ShowListClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        ImageShowActivity.doShowActivityList((Context) state[0], (ArrayList) state[1], Conversions.intValue(state[2]), (JoinPoint) state[3]);
        return null;
    }
}
