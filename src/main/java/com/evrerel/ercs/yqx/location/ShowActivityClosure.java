package com.evrerel.ercs.yqx.location;

import android.content.Context;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Wraps a call that goes through LogAspect; showActivity is static, so run calls showActivityBody
 * directly, unboxing both Double slots with Conversions.doubleValue before passing the context,
 * the coordinates and the content.
 */
public class ShowActivityClosure extends AroundClosure{ public ShowActivityClosure(Object[] args) { super(args); }
    public Object run(Object[] args) {
        Object[] state = this.state;
        LocationDetailActivity.showActivityBody((Context)state[0],Conversions.doubleValue(state[1]),Conversions.doubleValue(state[2]),(String)state[3],(org.aspectj.lang.JoinPoint)state[4]);
        return null;
    }
}
