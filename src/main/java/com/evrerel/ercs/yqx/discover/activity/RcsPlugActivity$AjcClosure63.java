/*
 * Proceeds into backContactInfo_aroundBody62 with the activity, a single Contact and a String from
 * slots 0 to 2, and the JoinPoint from slot 3; AjcClosure65 takes a List instead.
 */
package com.evrerel.ercs.yqx.discover.activity;

import com.evrerel.ercs.tech.db.bean.Contact;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RcsPlugActivity$AjcClosure63 extends AroundClosure {
	public RcsPlugActivity$AjcClosure63(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		RcsPlugActivity.backContactInfo_aroundBody62((RcsPlugActivity) state[0], (Contact) state[1], (String) state[2], (JoinPoint) state[3]);
		return null;
	}
}
