/*
 * Decodes login, logout, ping and kick payloads carried in SessionNotify messages and turns them
 * into callbacks and saved session state. For login, the parser parses the bytes according to the
 * message's own type number. On an OK result it saves the user details, starts the network monitor
 * and ping, notifies all listeners, and posts onSuccess to the UI thread. A non-OK result posts
 * onFailed and removes the stored "password". Logout results are delivered on the calling thread,
 * ping responses clear a message ID in LCConnectManager, and kick notifications reach the
 * connection listener.
 */
package com.evrerel.ercs.tech.net.grpc.core;

import android.text.TextUtils;

import com.cmcc.selrilin.proto.common.ErrorCode;
import com.cmcc.selrilin.proto.common.Ntf;
import com.cmcc.selrilin.proto.common.UserInfo;
import com.cmcc.selrilin.proto.outer.Connector;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.log.ThreadUtil;
import com.evrerel.ercs.tech.net.grpc.LCCommonCallBack;
import com.evrerel.ercs.tech.net.grpc.LCGrpcClient;
import com.evrerel.ercs.tech.net.grpc.LCLoginCallBack;
import com.evrerel.ercs.tech.net.grpc.entity.LCChatConfig;
import com.evrerel.ercs.tech.net.grpc.entity.LCError;
import com.evrerel.ercs.tech.net.grpc.utils.LCSingletonFactory;
import com.evrerel.ercs.tech.net.grpc.utils.UserInfoSP;
import com.evrerel.ercs.tech.net.util.ErrorCodeUtil;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

class NotificationParser {
	private static final String TAG = "NotificationParser";
	private static final MyLogger Logger = MyLogger.getLogger(TAG);

	/**
	 * Stores the user in both the in-memory global storage and UserInfoSP, and sets "login_flag"
	 * before the monitor and ping start. That order means a connectivity broadcast after this
	 * point sees a logged-in user.
	 */
	private static void saveUserInfo(UserInfo.UserBasicInfo userBasicInfo, String token) {
		// Prefixing "" turns each field into a String for the setters.
		LCChatConfig.LCChatGlobalStorage.getInstance().setName("" + userBasicInfo.getName());
		LCChatConfig.LCChatGlobalStorage.getInstance().setLoginUserName("" + userBasicInfo.getPhone());
		LCChatConfig.LCChatGlobalStorage.getInstance().setLoginUserId("" + userBasicInfo.getUserId());
		UserInfoSP.putUserId(String.valueOf(userBasicInfo.getUserId()));
		UserInfoSP.putUserName(userBasicInfo.getPhone());
		UserInfoSP.setBoolean("login_flag", true);
		Logger.d("saveUserInfo，token empty=" + TextUtils.isEmpty(token));

		// An empty token leaves the previously stored password and token untouched.
		if (!TextUtils.isEmpty(token)) {
			LCChatConfig.LCChatGlobalStorage.getInstance().setLoginPassWord(token);
			UserInfoSP.putToken(token);
		}
		// Each successful login calls start again, which registers the receiver with the current
		// context.
		NetworkMonitor.start(LCChatConfig.LCChatGlobalStorage.getInstance().getContext());
		// Ping starts with true here, while NetworkMonitor's reconnect paths pass false.
		LCSingletonFactory.getInstance(LCConnectManager.class).startPing(true);
	}

	/**
	 * Failures are posted to the UI thread. A null callback only logs, so the failure is otherwise
	 * dropped.
	 */
	public static void postFailCallBack(final int errorId, final String reason, final LCLoginCallBack loginCallback) {
		if (loginCallback == null) {
			Logger.e("loginCallback null");
		} else {
			ThreadUtil.runInUIThread(new Runnable() {
				@Override
				public void run() {
					loginCallback.onFailed(errorId, reason);
				}
			});
		}
	}
	
	/**
	 * Session state is saved before listeners are notified and before onSuccess is posted.
	 * Listeners and the callback therefore already find the user ID and token in storage.
	 */
	private static void saveUserInfoAndNtf(Ntf.ENtfType entfType, Connector.SessionNotify sessionNotify, final UserInfo.UserBasicInfo userInfoResponse, final String token, final LCLoginCallBack loginCallback) {
		saveUserInfo(userInfoResponse, token);
		LCGrpcClient.getInstance().notifyAllNtfListener(entfType, sessionNotify);
		Logger.w("GRPC Login response onSuccess,notifyAllNtfListener done");
		if (loginCallback == null) {
			Logger.e("loginCallback null");
		} else {
			ThreadUtil.runInUIThread(new Runnable() {
				@Override
				public void run() {
					loginCallback.onSuccess(userInfoResponse, token);
				}
			});
		}
	}

	/**
	 * Returns true only when a response of one of the four login types parsed with an OK result.
	 * Empty data fails with COMMON_LOGIN_RESPONSE_NULL without parsing. A type outside the four
	 * cases falls out of the switch with no callback and returns false.
	 */
	public static boolean loginNtfParser(Ntf.ENtfType entfType, Connector.SessionNotify sessionNotify, LCLoginCallBack loginCallback) {
		boolean loginSuccess = false;
		ByteString byteString = sessionNotify.getData();
		if (byteString.isEmpty()) {
			postFailCallBack(LCError.COMMON_LOGIN_RESPONSE_NULL.getValue(), LCError.COMMON_LOGIN_RESPONSE_NULL.getDesc(), loginCallback);
		} else {
			try {
				// The case is chosen from the message's own type number, while entfType is only
				// passed through to listeners.
				Ntf.ENtfType type = Ntf.ENtfType.forNumber(sessionNotify.getType());
				switch (type) {
					case LOGIN_BY_PASSWD_RESPONSE:
						Connector.LoginByPasswdResponse loginResponse = Connector.LoginByPasswdResponse.parseFrom(byteString);
						if (loginResponse != null) {
							if (loginResponse.getRet() != ErrorCode.EErrorCode.OK) {
								Logger.getLogger(TAG).e("code:" + loginResponse.getRetValue() + ",error Desc:" + loginResponse.getDesc());
								// The password path falls back to ErrorCodeUtil.forNumber when the
								// description is empty. The other three paths fall back to the
								// enum constant's name.
								String errDesc = TextUtils.isEmpty(loginResponse.getDesc()) ? ErrorCodeUtil.forNumber(loginResponse.getRet()) : loginResponse.getDesc();
								postFailCallBack(loginResponse.getRetValue(), errDesc, loginCallback);
								// Every failed login removes the stored "password" entry, so a
								// later attempt cannot reuse it.
								UserInfoSP.removeString("password");
							} else {
								UserInfo.UserBasicInfo userInfoResponse = loginResponse.getUserBasicInfo();
								final String token = loginResponse.getToken();
								loginSuccess = true;
								saveUserInfoAndNtf(entfType, sessionNotify, userInfoResponse, token, loginCallback);
							}
						}
						break;
					case LOGIN_BY_TOKEN_RESPONSE:
						Connector.LoginByTokenResponse tokenResponse = Connector.LoginByTokenResponse.parseFrom(byteString);
						if (tokenResponse != null) {
							if (tokenResponse.getRet() != ErrorCode.EErrorCode.OK) {
								Logger.getLogger(TAG).e("code:" + tokenResponse.getRetValue() + ",error Desc:" + tokenResponse.getDesc());
								String errDesc = TextUtils.isEmpty(tokenResponse.getDesc()) ? tokenResponse.getRet().toString() : tokenResponse.getDesc();
								postFailCallBack(tokenResponse.getRetValue(), errDesc, loginCallback);
								UserInfoSP.removeString("password");
							} else {
								UserInfo.UserBasicInfo userInfoResponse = tokenResponse.getUserBasicInfo();
								// The token response's own fields supply no token here. The token
								// saved by an earlier login is reused, and an empty one keeps the
								// stored value in saveUserInfo.
								final String token = UserInfoSP.getToken();
								loginSuccess = true;
								saveUserInfoAndNtf(entfType, sessionNotify, userInfoResponse, token, loginCallback);
							}
						}
						break;
					case LOGIN_BY_UNIFIED_RESPONSE:
						Connector.LoginByUnifiedResponse unifiedResponse = Connector.LoginByUnifiedResponse.parseFrom(byteString);
						if (unifiedResponse != null) {
							if (unifiedResponse.getRet() != ErrorCode.EErrorCode.OK) {
								Logger.getLogger(TAG).e("code:" + unifiedResponse.getRetValue() + ",error Desc:" + unifiedResponse.getDesc());
								String errDesc = TextUtils.isEmpty(unifiedResponse.getDesc()) ? unifiedResponse.getRet().toString() : unifiedResponse.getDesc();
								postFailCallBack(unifiedResponse.getRetValue(), errDesc, loginCallback);
								UserInfoSP.removeString("password");
							} else {
								UserInfo.UserBasicInfo userInfoResponse = unifiedResponse.getUserBasicInfo();
								final String token = unifiedResponse.getToken();
								loginSuccess = true;
								saveUserInfoAndNtf(entfType, sessionNotify, userInfoResponse, token, loginCallback);
							}
						}
						break;
					case LOGIN_BY_SMS_RESPONSE:
						Connector.LoginBySmsResponse smsResponse = Connector.LoginBySmsResponse.parseFrom(byteString);
						if (smsResponse != null) {
							if (smsResponse.getRet() != ErrorCode.EErrorCode.OK) {
								Logger.getLogger(TAG).e("code:" + smsResponse.getRetValue() + ",error Desc:" + smsResponse.getDesc());
								String errDesc = TextUtils.isEmpty(smsResponse.getDesc()) ? smsResponse.getRet().toString() : smsResponse.getDesc();
								postFailCallBack(smsResponse.getRetValue(), errDesc, loginCallback);
								UserInfoSP.removeString("password");
							} else {
								final UserInfo.UserBasicInfo userInfoResponse = smsResponse.getUserBasicInfo();
								final String token = smsResponse.getToken();
								loginSuccess = true;
								saveUserInfoAndNtf(entfType, sessionNotify, userInfoResponse, token, loginCallback);
							}
						}
						break;
				}
			} catch (InvalidProtocolBufferException e) {
				e.printStackTrace();
				postFailCallBack(LCError.COMMON_LOGIN_PARSE_FAILED.getValue(), LCError.COMMON_LOGIN_PARSE_FAILED.getDesc(), loginCallback);
			}
		}
		return loginSuccess;
	}


	/**
	 * A null callback skips parsing entirely. Results are delivered on the caller's thread: a
	 * non-OK result reports its enum number and name, and malformed bytes report
	 * COMMON_LOGOUT_PARSE_FAILED.
	 */
	public static void logoutNtfParser(ByteString byteString, final LCCommonCallBack logoutCallback) {
		if (logoutCallback == null) {
			Logger.e("loginCallback null");
		} else {
			try {
				Connector.LogoutResponse logoutResponse = Connector.LogoutResponse.parseFrom(byteString);
				if (logoutResponse.getRet() != ErrorCode.EErrorCode.OK) {
					logoutCallback.onFailed(logoutResponse.getRet().getNumber(), logoutResponse.getRet().toString());
				} else {
					logoutCallback.onSuccess();
				}
			} catch (InvalidProtocolBufferException e) {
				e.printStackTrace();
				logoutCallback.onFailed(LCError.COMMON_LOGOUT_PARSE_FAILED.getValue(), LCError.COMMON_LOGOUT_PARSE_FAILED.getDesc());
			}
		}
	}

	/**
	 * The msgId echoed by the server is handed to LCConnectManager.removeMsgId. Malformed bytes
	 * are only printed, so that ID stays registered.
	 */
	public static void pingNtfParser(ByteString byteString) {
		try {
			Connector.PingResponse pingResponse = Connector.PingResponse.parseFrom(byteString);
			String msgId = pingResponse.getMsgId();
			LCSingletonFactory.getInstance(LCConnectManager.class).removeMsgId(msgId);
		} catch (InvalidProtocolBufferException e) {
			e.printStackTrace();
		}
	}


	/**
	 * Passes the kicking client's type and the description to onAccountConflict. Tearing down the
	 * connection is left to the caller.
	 */
	public static void kickNotificationParser(ByteString byteString) {
		try {
			Ntf.KickNotification kickNotification = Ntf.KickNotification.parseFrom(byteString);
			LCGrpcClient.getInstance().getConnectionListener().onAccountConflict(kickNotification.getLoginClientType(), kickNotification.getDesc());
		} catch (InvalidProtocolBufferException e) {
			e.printStackTrace();
			Logger.e(TAG, e);
		}
	}
}
