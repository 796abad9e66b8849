/*
 * Holds {context, list, boxed position, join point}; run unboxes the position with
 * Conversions.intValue and calls showActivity_aroundBody0 to start the grid activity, returning
 * null.
 */
package com.evrerel.ercs.yqx.common.view.photoviewcb;

import android.content.Context;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ShowActivityClosure extends AroundClosure {
    public ShowActivityClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ImageGridShowActivity.showActivity_aroundBody0((Context) state[0], (ArrayList) state[1], Conversions.intValue(state[2]), (JoinPoint) state[3]);
        return null;
    }
}
