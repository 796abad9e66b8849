/*
 * Answers the ICorporation visibility queries by reading the long-number, short-number,
 * fixed-number and email authority flags of the logged-in corporation. Each call reads the current
 * account at call time and expects an account with a login corporation to be present.
 */
package com.evrerel.ercs.yqx.provider;

import com.evrerel.ercs.biz.mediator.base.module.ICorporation;
import com.evrerel.ercs.yqx.main.manager.AccountManager;

public class AppCorporationProvider implements ICorporation {

	@Override
	public boolean getLongNumSee() {
		return AccountManager.getInstance().getAccount().getLoginCorporation().getLongNumAuthority();
	}

	@Override
	public boolean getShortNumSee() {
		return AccountManager.getInstance().getAccount().getLoginCorporation().getShortNumAuthority();
	}

	@Override
	public boolean getFixedNumSee() {
		return AccountManager.getInstance().getAccount().getLoginCorporation().getFixedNumAuthority();
	}

	@Override
	public boolean getEmailSee() {
		return AccountManager.getInstance().getAccount().getLoginCorporation().getEmailAuthority();
	}
	
}
