/*
 * Carries showIcon's arguments to ThreadAspect and, when run, passes them to
 * ChatProvider.showIconBody.
 */
package com.evrerel.ercs.biz.chat.provider;

import android.content.Context;
import android.widget.ImageView;

import com.evrerel.ercs.tech.db.bean.GroupEQ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShowIconClosure extends AroundClosure {
    public ShowIconClosure(Object[] args) {
        super(args);
    }

    /**
     * Ignores args and reads the state array fixed at construction.
     */
    public Object run(Object[] args) {
        Object[] state = this.state;
        ChatProvider.showIconBody((ChatProvider) state[0], (Context) state[1], (ImageView) state[2], (GroupEQ) state[3], (JoinPoint) state[4]);
        return null;
    }
}
