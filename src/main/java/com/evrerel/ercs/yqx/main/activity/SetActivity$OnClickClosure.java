/*
 * Lets LogAspect's around advice run SetActivity.onClickBody. run reads the activity, the clicked
 * View and the JoinPoint from state slots 0 to 2, in that order, and ignores its own args.
 */
package com.evrerel.ercs.yqx.main.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SetActivity$OnClickClosure extends AroundClosure {
    public SetActivity$OnClickClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        SetActivity.onClickBody((SetActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
