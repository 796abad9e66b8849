/*
 * Holds {activity, join point}; unlike the void closures, run returns the activity's urlList from
 * urlListBody, which getUrlList casts back to ArrayList.
 */
package com.evrerel.ercs.yqx.common.view.photoviewcb;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UrlListAccessClosure extends AroundClosure {
    public UrlListAccessClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return ImageGridShowActivity.urlListBody((ImageGridShowActivity) state[0], (JoinPoint) state[1]);
    }
}
