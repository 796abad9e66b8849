/*
 * Runs TeamDetailActivty.showImageBody as an aspect closure, unpacking the activity, target
 * ImageView, image link string and join point from state in that order.
 */
package com.evrerel.ercs.biz.chat.activity;

import android.widget.ImageView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 环绕通知相关类
 */
class ShowImageClosure extends AroundClosure {

    ShowImageClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((TeamDetailActivty) state[0]).showImageBody((ImageView) state[1], (String) state[2], (JoinPoint) state[3]);
        return null;
    }
}
