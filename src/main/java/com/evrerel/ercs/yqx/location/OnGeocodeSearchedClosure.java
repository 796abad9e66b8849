package com.evrerel.ercs.yqx.location;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Wraps a call that goes through LogAspect; when the advice proceeds, run reads the activity, the
 * result, the boxed rCode and the join point, unboxing rCode with Conversions.intValue before
 * calling onGeocodeSearchedBody.
 */
public class OnGeocodeSearchedClosure extends AroundClosure { public OnGeocodeSearchedClosure(Object[] args) { super(args); }
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((LocationDetailActivity)state[0]).onGeocodeSearchedBody((com.amap.api.services.geocoder.GeocodeResult)state[1],Conversions.intValue(state[2]),(org.aspectj.lang.JoinPoint)state[3]);
        return null;
    }
}
