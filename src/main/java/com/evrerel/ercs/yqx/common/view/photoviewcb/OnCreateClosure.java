/*
 * Holds {activity, saved state bundle, join point}; run casts them in that order and calls
 * onCreate_aroundBody2, returning null since onCreate is void.
 */
package com.evrerel.ercs.yqx.common.view.photoviewcb;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnCreateClosure extends AroundClosure {
    public OnCreateClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ImageGridShowActivity.onCreate_aroundBody2((ImageGridShowActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
