/*
 * Closure for accessViewPager. Run passes the stored activity and JoinPoint to
 * ImageShowActivity.getViewPager and returns the pager, which is null until doInitView has run.
 */
package com.evrerel.ercs.yqx.common.view.photoviewcb;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ImageShowActivity$GetViewPagerClosure extends AroundClosure {
    public ImageShowActivity$GetViewPagerClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return ImageShowActivity.getViewPager((ImageShowActivity) state[0], (JoinPoint) state[1]);
    }
}
