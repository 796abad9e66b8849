/*
 * getAuth builds the sync account fresh on every call from UserInfoSP, so a login or logout takes
 * effect on the next call.
 */
package com.evrerel.ercs.biz.simcontact.sync;

import android.content.Context;
import android.text.TextUtils;

import com.chinamobile.icloud.im.sync.interval.IntervalSyncReceiver;
import com.chinamobile.icloud.im.sync.model.Auth;
import com.evrerel.ercs.tech.net.grpc.entity.LCChatConfig;
import com.evrerel.ercs.tech.net.grpc.utils.UserInfoSP;

/**
 * The app's contact sync receiver: the logged-in account (its phone and session token) backs its
 * contacts up to the enterprise server; null while nobody is logged in.
 */
public class ContactSyncReceiver extends IntervalSyncReceiver {
	@Override
	public Auth getAuth(Context context) {
		String phone = UserInfoSP.getUserName();
		// The address is the configured host with the scheme put in front.
		return TextUtils.isEmpty(phone) ? null
				: new Auth("http://" + LCChatConfig.ServerConfig.getCustomPortHost(), phone, UserInfoSP.getToken());
	}
}
