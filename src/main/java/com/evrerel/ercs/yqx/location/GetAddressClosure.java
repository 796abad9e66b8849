/*
 * Wraps a call that goes through LogAspect; when the advice proceeds, run starts the reverse
 * geocode in getAddressBody using the activity, point and join point from the state slots.
 */
package com.evrerel.ercs.yqx.location;

import org.aspectj.runtime.internal.AroundClosure;

public class GetAddressClosure extends AroundClosure { public GetAddressClosure(Object[] args) { super(args); }
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((LocationDetailActivity)state[0]).getAddressBody((com.amap.api.services.core.LatLonPoint)state[1],(org.aspectj.lang.JoinPoint)state[2]);
        return null;
    }
}
