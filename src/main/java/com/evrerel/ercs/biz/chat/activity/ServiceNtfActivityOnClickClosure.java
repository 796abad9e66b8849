/*
 * An around-closure for onClick. Its run reads the activity, the clicked View and the join point
 * from saved state slots 0 to 2 and calls onClickBody with them.
 */
package com.evrerel.ercs.biz.chat.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ServiceNtfActivityOnClickClosure extends AroundClosure {
    public ServiceNtfActivityOnClickClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        ServiceNtfActivity.onClickBody((ServiceNtfActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
