/*
 * Closure for accessUrlList. Run passes the activity and JoinPoint held in state to
 * ImageShowActivity.getUrlList and returns that activity's own url list.
 */
package com.evrerel.ercs.yqx.common.view.photoviewcb;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ImageShowActivity$GetUrlListClosure extends AroundClosure {
    public ImageShowActivity$GetUrlListClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return ImageShowActivity.getUrlList((ImageShowActivity) state[0], (JoinPoint) state[1]);
    }
}
