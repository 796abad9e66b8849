/*
 * Logs a user into the XMPP chat server through one shared instance. doLogin validates the
 * credentials, turns away calls made while a login is running, and stores the lower-cased name and
 * password in global storage. It then either refetches the server config, fetches a port, or uses
 * a cached port, and on success moves on to doXMPPLogin. That method runs the
 * connect-and-authenticate work on a new thread and maps each outcome or exception to an integer
 * code. handleActionCode turns each code into a login status and a listener callback, and that
 * global login status is the state that guards against overlapping attempts.
 */
package com.selrilin.sdk.business;

import android.text.TextUtils;

import com.selrilin.sdk.CMChatConfig;
import com.selrilin.sdk.XMPPConnectionManager;
import com.selrilin.sdk.constants.CMChatGlobalStorage;
import com.selrilin.sdk.constants.SDKSharedPreferences;
import com.selrilin.sdk.entity.EnumLoginStatus;
import com.selrilin.sdk.manager.CMIMHelper;
import com.selrilin.sdk.utils.CMChatListener;
import com.evrerel.ercs.tech.log.MyLogger;
import com.selrilin.sdk.utils.NetworkUtil;
import com.selrilin.sdk.utils.SdkUtils;
import com.selrilin.sdk.utils.asyncTask.GetPortTask;
import com.selrilin.sdk.utils.asyncTask.GetServerConfigTask;

import java.io.IOException;

import javax.security.sasl.SaslException;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;

public class Login {

	public static final MyLogger sLogger = MyLogger.getLogger("Login");

	/**
	 * Volatile is needed for the double-checked locking in getInstance, so that other threads see
	 * a fully constructed object.
	 */
	private static volatile Login mLogin = null;

	/**
	 * 登录成功
	 * */
	private static final int LOGIN_SUCCESS = 6;

	/**
	 * 用户名或密码错误
	 * */
	private static final int LOGIN_FAILED_INVALID_USER = 1;

	/**
	 * 登录超时
	 * */
	private static final int LOGIN_FAILED_TIMEOUT = 2;

	/**
	 * 连接到自己服务器时发生socket异常
	 * */
	private static final int LOGIN_FAILED_CONNECT_CONNECTIONEXCEPTION = 3;
	/**
	 * 连接到自己服务器时发生IO异常
	 * */
	private static final int LOGIN_FAILED_CONNECT_IOEXCEPTION = 4;
	/**
	 * 连接自己服务器时发生smack异常
	 * */
	private static final int LOGIN_FAILED_CONNECT_SMACKEXCEPTION = 5;

	private Login() {
	}

	/**
	 * 单例方法
	 * @return 单例对象
	 */
	public static Login getInstance() {
		// The first check skips locking once the instance exists. The second check, inside the
		// lock, stops two threads that both saw null from each creating an instance.
		if (null == mLogin) {
			synchronized (Login.class) {
				if (null == mLogin) {
					mLogin = new Login();
				}
			}
		}
		return mLogin;
	}

	public void doLogin(final String userName, final String passWord,
                        final CMChatListener.OnCMListener mListener) {
		// checkLoginDataValidation appends the message of the first rule that fails, and
		// loginFailed passes that text to the listener.
		StringBuffer errorDesc = new StringBuffer("");
		String loginUserName = null;
		loginUserName = userName;
		// Validation runs on the name as typed, and only the stored copy is lower-cased, so
		// "Alice" is stored as "alice".
		if (!checkLoginDataValidation(loginUserName, passWord, errorDesc)) {
			loginFailed(errorDesc.toString(), mListener);
			return;
		}
		loginUserName = userName.toLowerCase();
		// A call made while a login is running leaves the stored credentials untouched and
		// reports a failure to its own listener without changing the login status.
		if (CMChatGlobalStorage.getInstance().getLoginStatus() == EnumLoginStatus.STATE_LOGINING) {
			if (null != mListener) {
				mListener.onFailed("正在登录中，请稍后重试");
			}
			return;
		}
		// The background login reads the credentials back from global storage, not from these
		// parameters.
		CMChatGlobalStorage.getInstance().setLoginUserName(loginUserName);
		CMChatGlobalStorage.getInstance().setLoginPassWord(passWord);
		if (SdkUtils.isAppkeyEnvironmentNeedChange()) {// 如果所传的需要变更appKey环境字符串，则重新请求服务器配置
			GetServerConfigTask getServerConfigTask = new GetServerConfigTask(new CMChatListener.OnCMListener() {

				@Override
				public void onSuccess() {
					doXMPPLogin(mListener);
				}

				@Override
				public void onFailed(final String desc) {
					// A failed config fetch goes straight to the caller and leaves the login
					// status unchanged.
					mListener.onFailed(desc);
				}
			});
			getServerConfigTask.execute(CMChatConfig.ServerConfig.getServerConfigAddress());
		} else {// 否则，直接连接聊天
			// -1 is the default meaning no port has been cached yet. Any other stored value skips
			// the port request.
			int port = SDKSharedPreferences.getPort(-1);
			if (port != -1) {// 先check本地之前是否有取过，如果有，直接去XMPP
				doXMPPLogin(mListener);
				return;
			}
			GetPortTask getPortTask = new GetPortTask(new CMChatListener.OnPortListener() {
				@Override
				public void onResult(final int port) {
					// The port passed in is not used here, so the XMPP login goes ahead whatever
					// the task returns.
					doXMPPLogin(mListener);
				}
			});
			getPortTask.execute(CMChatConfig.ServerConfig.getPortAdapterAddress());
		}
	}

	/**
	 * The lock covers only the start of the thread, so the listener callbacks arrive on that new
	 * thread and not on the caller's.
	 */
	private synchronized void doXMPPLogin(final CMChatListener.OnCMListener mListener) {
		sLogger.d("doXMPPLogin");
		new Thread() {
			@Override
			public void run() {
				doXMPPLoginServer(mListener);
			}
		}.start();
	}

	/**
	 * Synchronizing on the singleton makes overlapping background attempts run one after another
	 * instead of sharing the connection at once.
	 */
	private synchronized void doXMPPLoginServer(final CMChatListener.OnCMListener mListener) {
		try {
			sLogger.d("xmpp begin to connect, waiting 3min later will timeout");
			CMChatGlobalStorage.getInstance().setLoginStatus(EnumLoginStatus.STATE_LOGINING);
			connectXMPPServer();
			XMPPConnection connection = XMPPConnectionManager.getInstance().getConnection();
			sLogger.d(CMChatGlobalStorage.getInstance().getLoginStatus() + "");
			// The status was set to logging in just above, so STATE_NONE here means it was reset
			// while connecting. The attempt is dropped, any live connection is closed, and the
			// result is reported as a connection failure.
			if (CMChatGlobalStorage.getInstance().getLoginStatus() == EnumLoginStatus.STATE_NONE) {
				if (connection == null) {
					sLogger.e("LoginStatus is statenone, xmpp connect failue ，connection == null");
					handleActionCode(LOGIN_FAILED_CONNECT_CONNECTIONEXCEPTION, mListener);
					return;
				} else {
					if (connection.isConnected()) {// 联接成功，
						sLogger.e("LoginStatus is statenone, xmpp already connected, disconnect it");
						XMPPConnectionManager.getInstance().disconnect(null);
						handleActionCode(LOGIN_FAILED_CONNECT_CONNECTIONEXCEPTION, mListener);
						return;
					}
				}
			}
			// connectXMPPServer returns without throwing when init still leaves no connection, and
			// that case ends up here.
			if (connection == null) {// 可能出现连接不上的情况
				sLogger.e("xmpp connect failue ，connection == null");
				handleActionCode(LOGIN_FAILED_TIMEOUT, mListener);
				return;
			}
			sLogger.w("XMPP start to login======,host:" + CMChatConfig.ServerConfig.getIM_HOST() + ",user:"
					+ SdkUtils.getStringWithAppkey(CMChatGlobalStorage.getInstance().getLoginUserName()));
			boolean authenticated = connection.isAuthenticated();
			sLogger.w("authenticated:" + authenticated);
			// A connection that is already authenticated keeps its session, and no second login is
			// sent.
			if (!authenticated) {
				sLogger.w("connection synchronized login");
				connection.login(SdkUtils.getStringWithAppkey(CMChatGlobalStorage.getInstance().getLoginUserName()),
                        CMChatGlobalStorage.getInstance().getLoginPassWord());
			}
			sLogger.d("connection.connect() success");
			sLogger.d("connectionID: " + connection.getConnectionID());
			sLogger.d("serviceName: " + connection.getServiceName());
			CMChatConfig.ServerConfig.xmppServiceName = connection.getServiceName();
			// The conference service name is built from the server's service name, so
			// "example.org" becomes "group.example.org".
			CMChatConfig.ServerConfig.xmppConferenceServiceName = "group." + CMChatConfig.ServerConfig.xmppServiceName;
			SdkUtils.myJid = connection.getUser();
			sLogger.w("me:" + SdkUtils.getAddressFromString(SdkUtils.myJid, false));
			// The stored user name is replaced by the address part of the JID the server assigned.
			CMChatGlobalStorage.getInstance().setLoginUserName(
					SdkUtils.getAddressFromString(SdkUtils.myJid, false));
			handleActionCode(LOGIN_SUCCESS, mListener);
			sLogger.w("XMPP connect ok---done");
		} catch (SaslException e) {
			sLogger.e("xmpp connect failue ，SaslException, wrong username or password");
			dealException(e, LOGIN_FAILED_INVALID_USER, mListener);
		} catch (IOException e) {
			sLogger.e("xmpp connect failue ，IOException");
			dealException(e, LOGIN_FAILED_CONNECT_IOEXCEPTION, mListener);
		} catch (XMPPException e) {
			sLogger.e("xmpp connect failue ，XMPPException,saslError not authorized");
			dealException(e, LOGIN_FAILED_INVALID_USER, mListener);
		} catch (SmackException.ConnectionException e) {
			sLogger.e("xmpp connect failue ，ConnectionException");
			dealException(e, LOGIN_FAILED_CONNECT_CONNECTIONEXCEPTION, mListener);
			// Clearing the cached port makes the next doLogin request it again instead of reusing
			// a port that failed.
			SDKSharedPreferences.deletePort();
		} catch (SmackException e) {
			sLogger.e("xmpp connect failue ，SmackException");
			dealException(e, LOGIN_FAILED_CONNECT_SMACKEXCEPTION, mListener);
			SDKSharedPreferences.deletePort();
		}
	}

	/**
	 * xmpp连接操作
	 * 
	 * @return 连接是否成功
	 * */
	private synchronized boolean connectXMPPServer() throws SmackException, IOException, XMPPException {
		// The method returns false only when init gives no connection. Connect failures are thrown
		// to doXMPPLoginServer, not returned.
		boolean connected = true;
		XMPPConnection conn = XMPPConnectionManager.getInstance().getConnection();
		if (null == conn) {// 如果连接对象为空，则创建
			sLogger.e("connection is null ,init it");
			XMPPConnectionManager.getInstance().init(CMChatConfig.ServerConfig.getIM_HOST(),
					CMChatConfig.ServerConfig.getImPort());
			conn = XMPPConnectionManager.getInstance().getConnection();
		}
		if (null == conn) {
			sLogger.e("inited ,however connection still be null");
			return false;
		}
		if (!conn.isConnected()) {// 判断连接状态，未连接上，便重新连接
			sLogger.w("use port:" + CMChatConfig.ServerConfig.getImPort() + ",init done and connection.connect() begin");
			conn.connect();
		}
		return connected;
	}

	/**
	 * The connection is closed before the failure is reported, so the next attempt starts with a
	 * fresh connect.
	 */
	private void dealException(final Exception e, final int code, final CMChatListener.OnCMListener mListener) {
		if (e != null) {
			e.printStackTrace();
		}
		sLogger.w("dealException,disconnect:" + e.getMessage());
		XMPPConnectionManager.getInstance().disconnect(null);
		handleActionCode(code, mListener);
	}

	private void handleActionCode(final int code, final CMChatListener.OnCMListener mListener) {
		try {
			// Code 2 reports a timeout, codes 3, 4 and 5 share one network message, and code 1
			// depends on connectivity. Any other code does nothing.
			switch (code) {
			case LOGIN_FAILED_TIMEOUT:
				loginFailed("登录超时", mListener);
				break;
			case LOGIN_FAILED_CONNECT_IOEXCEPTION:
			case LOGIN_FAILED_CONNECT_CONNECTIONEXCEPTION:
			case LOGIN_FAILED_CONNECT_SMACKEXCEPTION:
				loginFailed("无法连接到服务器，请检查你的网络或稍后重试", mListener);
				break;
			case LOGIN_FAILED_INVALID_USER:
				// An authentication error with no network is reported as a connection problem, not
				// as wrong credentials.
				if (NetworkUtil
						.isNetworkConnected(CMIMHelper.getCmAccountManager().getApplicationContext())) {
					loginFailed("用户名或密码错误，请重新填写", mListener);
				} else {
					loginFailed("连接服务器失败，请检查你的网络或稍后重试", mListener);
				}
				break;
			case LOGIN_SUCCESS:
				sLogger.d("#######loginSuccess####");
				// The status becomes logged in before onSuccess, so the listener already sees
				// STATE_LOGINED.
				CMChatGlobalStorage.getInstance().setLoginStatus(EnumLoginStatus.STATE_LOGINED);

                MessageService.enableDeliverReceiptPacket();
				CMIMHelper.getCmAccountManager().getCurrentAccount();
				if (null != mListener) {
					mListener.onSuccess();
				}
				break;
			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void loginFailed(final String errorMsg, final CMChatListener.OnCMListener mListener) {
		// Resetting the status to none on every reported failure lets doLogin accept the next
		// call.
		CMChatGlobalStorage.getInstance().setLoginStatus(EnumLoginStatus.STATE_NONE);
		if (null != mListener) {
			mListener.onFailed(errorMsg);
		}
	}

	/**
	 * The rules are checked in order and only the first failure is recorded. An empty name and an
	 * empty password together give only the name message, and the method returns true only when
	 * all four checks pass.
	 */
	private boolean checkLoginDataValidation(final String userName, final String password, final StringBuffer errorDesc) {
		boolean checkPassWord = false;
		if (TextUtils.isEmpty(userName)) {
			errorDesc.append("用户名不能为空！");
		} else if (TextUtils.isEmpty(password)) {
			errorDesc.append("密码不能为空！");
		} else if (!SdkUtils.checkUserName(userName)) {
			errorDesc.append(userName + "," + "用户名不合法，请重新输入");
		} else if (!SdkUtils.checkPassWord(password, false)) {
			errorDesc.append("密码不合法，请重新输入");
		} else {
			checkPassWord = true;
		}
		return checkPassWord;
	}
}
