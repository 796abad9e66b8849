/*
 * Wraps a call that goes through LogAspect; when the advice proceeds, run reads the activity,
 * point and join point from fixed slots and returns the LatLng that convertToLatLngBody builds.
 */
package com.evrerel.ercs.yqx.location;

import org.aspectj.runtime.internal.AroundClosure;

public class ConvertToLatLngClosure extends AroundClosure { public ConvertToLatLngClosure(Object[] args) { super(args); }
    public Object run(Object[] args) {
        Object[] state = this.state;
        return ((LocationDetailActivity)state[0]).convertToLatLngBody((com.amap.api.services.core.LatLonPoint)state[1],(org.aspectj.lang.JoinPoint)state[2]);
    }
}
