/*
 * Wraps the single-mode replace-selection EventBus post for Hugo's eventBusLog advice; run casts
 * the stored state array back (listener, bus, event, join point) and calls post_aroundBody4 to
 * post.
 */
package com.evrerel.ercs.yqx.message.adapter;

import de.greenrobot.event.EventBus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ImageChooserAdapter$2$AjcClosure5 extends AroundClosure {
    public ImageChooserAdapter$2$AjcClosure5(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ImageChooserAdapter$2.post_aroundBody4((ImageChooserAdapter$2) state[0], (EventBus) state[1], state[2],
                (JoinPoint) state[3]);
        return null;
    }
}
