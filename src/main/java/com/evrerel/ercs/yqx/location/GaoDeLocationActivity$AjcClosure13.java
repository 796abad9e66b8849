/*
 * Around closure whose state array holds three slots in order: the activity, a LatLng and the join
 * point. Run casts each one and returns GaoDeLocationActivity._access$602_aroundBody12 called with
 * them.
 */
package com.evrerel.ercs.yqx.location;

import com.amap.api.maps2d.model.LatLng;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GaoDeLocationActivity$AjcClosure13 extends AroundClosure {
	public GaoDeLocationActivity$AjcClosure13(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		GaoDeLocationActivity activity = (GaoDeLocationActivity) state[0];
		return GaoDeLocationActivity._access$602_aroundBody12(activity,
				(LatLng) state[1],
				(JoinPoint) state[2]);
	}
}
