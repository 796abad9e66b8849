/*
 * Serves as the account entry point of the chat SDK, covering initialization, login, logout,
 * registration, profile and password updates, and connection-state callbacks. init must run first,
 * because it stores the Context and app key that the later calls rely on. Most operations check
 * their arguments and then hand the work to business singletons such as Login, Register and
 * AccountUpdate, which report back through OnCMListener. doLogOut undoes what login set up: it
 * releases the manager singletons, removes the connection listener that addConnectionListener
 * registered, and then disconnects.
 */
package com.selrilin.sdk.manager;

import android.app.NotificationManager;
import android.content.Context;
import android.text.TextUtils;

import com.selrilin.sdk.CMChatConfig;
import com.selrilin.sdk.XMPPConnectionManager;
import com.selrilin.sdk.business.AccountUpdate;
import com.selrilin.sdk.business.ForgotPasswordTask;
import com.selrilin.sdk.business.Login;
import com.selrilin.sdk.business.MessageService;
import com.selrilin.sdk.business.Register;
import com.selrilin.sdk.constants.CMChatGlobalStorage;
import com.selrilin.sdk.entity.CMContact;
import com.selrilin.sdk.entity.EnumLoginStatus;
import com.selrilin.sdk.utils.CMChatListener;
import com.selrilin.sdk.utils.HotPotHttpClient;
import com.evrerel.ercs.tech.log.MyLogger;
import com.selrilin.sdk.utils.NetworkUtil;
import com.selrilin.sdk.utils.SdkUtils;

import java.util.HashMap;
import java.util.List;

import org.jivesoftware.smack.AbstractConnectionListener;
import org.jivesoftware.smack.AccountManager;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.packet.XMPPError;

/**
 * 账户管理类，可进行登录，登出，注册等操作
 * @see CMContact
 */
public class CMAccountManager {
	private static final MyLogger sLogger = MyLogger
			.getLogger("CMAccountManager");
	/**
	 * The single shared instance, created lazily by getInstance.
	 */
	private static CMAccountManager mInstance = null;
	/**
	 * Stays null until init succeeds; doLogin's network check, the notification clearing in
	 * doLogOut and getApplicationContext all read it.
	 */
	private static Context mAppContext = null;
	/**
	 * Cached account info; doLogOut clears it and getCurrentAccount refills it on demand.
	 */
	private CMContact mCurrentAccount = null;
	/**
	 * Keeps the exact listener object that addConnectionListener added, so doLogOut can remove
	 * that same object from the connection; each new call replaces it.
	 */
	private AbstractConnectionListener mConnectionListener = null;

	private CMAccountManager() {
	}

	/**
	 * The first check skips locking once the instance exists, and the second check inside the lock
	 * makes sure that two threads racing here create only one instance.
	 */
	protected static CMAccountManager getInstance() {

		if (mInstance == null) {
			synchronized (CMAccountManager.class) {
				if (mInstance == null) {
					mInstance = new CMAccountManager();
				}
			}
		}
		return mInstance;
	}

	/**
	 * 做一些必要的初始化和配置
	 * 
	 * @param context
	 *            上下文
	 * @param appkey
	 *            开发者申请的appkey,以确定正确的服务端
	 */
	public void init(Context context, String appkey) {
		sLogger.e("==do init");

		// The checks run in order (null context, then null key, then key format), and nothing is
		// stored unless all of them pass.
		if (context == null) {
			throw new NullPointerException("传入Context不能为空");
		} else if (appkey == null) {
			throw new NullPointerException("app key 传入出错,应该为6位数字后加2位字母");
		} else {
			if (!SdkUtils.checkAppKey(appkey)) {
				throw new RuntimeException("app key 传入出错,应该为6位数字后加2位字母");
			}
			mAppContext = context;
			// The stored key is trimmed and lowercased, so surrounding spaces and letter case are
			// dropped before the key is used globally.
			CMChatConfig.appKey = appkey.trim().toLowerCase();
		}
	}

	/**
	 * 添加连接状态监听者，在连接断开时获得提醒
	 * 
	 * @param listener
	 */
	public void addConnectionListener(final CMChatListener.OnConnectionListener listener) {
		// A null listener is ignored silently, and nothing is registered.
		if (listener != null) {
			XMPPConnection conn = XMPPConnectionManager.getInstance()
					.getConnection();
			// The listener attaches to the live connection, so this call only works after a
			// successful login; before that it throws.
			if (conn == null) {
				throw new NullPointerException("请在登录成功后，再调用连接状态的监听");
			} else {
				mConnectionListener = new CMAbstractConnectionListener(listener) {

					@Override
					public void reconnectionSuccessful() {
						sLogger.e("reconnectionSuccessful");

						// Status is set back to logged in, delivery receipts are re-enabled and
						// online presence is resent before the app hears onReConnected, so the app
						// sees the restored state.
						CMChatGlobalStorage.getInstance().setLoginStatus(
								EnumLoginStatus.STATE_LOGINED);
						MessageService.enableDeliverReceiptPacket();
						XMPPConnectionManager.getInstance()
								.sendOnlinePacketAfterReconected();
						listener.onReConnected();
					}

					@Override
					public void connectionClosedOnError(Exception e) {
						sLogger.e("connectionClosedOnError");
						// Every abnormal close first marks the user offline, whatever the cause.
						XMPPConnectionManager.getInstance().setOnlineAvailable(
								false);
						boolean isConflict = false;
						boolean isDestroyed = false;
						// The exception text is compared exactly with two stream error strings; a
						// null message leaves both flags false and falls through to the generic
						// disconnect path.
						if (e.getMessage() != null) {
							isConflict = (e.getMessage()
									.equals("stream:error (conflict)")) ? true
									: false;
							isDestroyed = (e.getMessage().equals(
									"stream:error (not-authorized)")) ? true
									: false;
						}

						// Conflict and not-authorized both release the message manager and skip
						// the standby status; any other error sets STATE_STANDBY and reports
						// onDisConnected.
						if (isConflict) {
							sLogger.e("======账号conflict=======");
							CMMessageManager.getInstance().release();
							listener.onAccountConflict();
						} else if (isDestroyed) {
							sLogger.e("======账号 destroyed =======");
							CMMessageManager.getInstance().release();
							listener.onAccountDestroyed();
						} else {
							CMChatGlobalStorage.getInstance().setLoginStatus(
									EnumLoginStatus.STATE_STANDBY);
							listener.onDisConnected();
						}
					}

					@Override
					public void connectionClosed() {
						// A normal close only marks the user offline and makes no callback to the
						// app listener.
						sLogger.e("======connectionClosed =======");
						XMPPConnectionManager.getInstance().setOnlineAvailable(
								false);
					}

				};
				conn.addConnectionListener(mConnectionListener);

			}
		}

	}

	/**
	 * 获取Application 的Context
	 * 
	 * @return application context
	 */
	public Context getApplicationContext() {
		return mAppContext;
	}

	/**
	 * 登录接口
	 * 
	 * @param username
	 *            用户名
	 * @param password
	 *            密码
	 * @param mListener
	 *            回调接口
	 */
	public void doLogin(String username, String password,
			CMChatListener.OnCMListener mListener) {
		sLogger.e("==doLogin," + username);
		// Any null argument throws instead of calling back.
		if ((username == null) || (password == null) || (mListener == null)) {
			throw new NullPointerException("入参不能为空");
		} else {
			// 校验手机网络
			if (!NetworkUtil.isNetworkConnected(mAppContext)) {
				// 网络连接失败
				CMChatGlobalStorage.getInstance().setLoginStatus(
						EnumLoginStatus.STATE_NONE);
				// With no network, the status is reset to STATE_NONE and the failure is reported
				// at once, without contacting the server.
				mListener.onFailed("连接服务器失败，请检查你的网络或稍后重试");
			} else {
				Login.getInstance().doLogin(username, password, mListener);
			}
		}
	}

	/**
	 * 登出接口
	 * 
	 * @see CMChatListener.OnCMListener
	 */
	public void doLogOut() {
		// The public logout passes a null listener to the private variant.
		doLogOut(null);
	}

	/**
	 * 登出接口
	 * 
	 * @param mLister
	 * @see CMChatListener.OnCMListener
	 */
	private void doLogOut(CMChatListener.OnCMListener mLister) {
		sLogger.e("d0602:doLogOut");
		// 清除通知栏
		if (mAppContext != null) {
			// Runs only after init has stored a context; it clears every notification this app has
			// posted.
			NotificationManager nm = (NotificationManager) mAppContext
					.getSystemService(Context.NOTIFICATION_SERVICE);
			nm.cancelAll();
		}
		// 关闭Http访问
		HotPotHttpClient.closeHttpConnection();

		// Releases the message manager and drops the cached account, so getCurrentAccount reloads
		// it after the next login.
		CMMessageManager.getInstance().release();
		mCurrentAccount = null;

		sLogger.e("stopReconection");
		// Reconnection is stopped here, before the disconnect at the end of this method.
		XMPPConnectionManager.getInstance().stopReconnection();
		sLogger.w("release 断开连接操作   ");

		// Clears the state held by the registration, storage, group and contact singletons.
		Register.getInstance().destory();
		CMChatGlobalStorage.getInstance().destory();
		CMGroupManager.getInstance().destroy();
		CMContactManager.getInstance().destory();

		XMPPConnectionManager.getInstance().setOnlineAvailable(false);

		XMPPConnection conn = XMPPConnectionManager.getInstance()
				.getConnection();
		// The listener is removed before disconnect, so the callbacks above do not fire for this
		// deliberate close.
		if (conn != null) {
			sLogger.w("removeConnectionListener");
			conn.removeConnectionListener(mConnectionListener);
		}
		XMPPConnectionManager.getInstance().disconnect(mLister);

		sLogger.e("==doLogOut done");
	}

	/**
	 * 有用户名，昵称，密码，确认密码注册用户。昵称可以与用户名相同（即为空）
	 * 
	 * @param registerInfo
	 * @param mListener
	 * @see CMChatListener.OnCMListener
	 */
	public void createAccount(HashMap<String, String> registerInfo,
			CMChatListener.OnCMListener mListener) {
		// A null map or listener throws, while an invalid username is reported through the
		// listener.
		if ((registerInfo != null) && (mListener != null)) {
			String userName = registerInfo.get("userName");
			String nickName = registerInfo.get("nickName");
			String passWord = registerInfo.get("passWord");
			String confirmPassWord = registerInfo.get("confirmPassWord");
			if (!SdkUtils.checkUserName(userName)) {
				mListener.onFailed("用户名不合法，请重新输入");
			} else {
				// 强制全部小写
				userName = userName.toLowerCase();
				// An empty or null nickname falls back to the username, so "Alice" with no
				// nickname registers nickname "alice".
				if (TextUtils.isEmpty(nickName)) {
					nickName = userName;
				}
				Register.getInstance().createAccount(userName, nickName,
						passWord, confirmPassWord, mListener);
			}
		} else {
			throw new NullPointerException();
		}
	}

	/**
	 * 注册验证码信息查询，使用注册信息中，有验证码的接口，需要先调用此接口
	 * 
	 * @param registerInfo
	 * @param mListener
	 * @see CMChatListener.OnCMListener
	 */
	public void getConfigurationForm(HashMap<String, String> registerInfo,
			CMChatListener.OnCMListener mListener) {
		// Unlike createAccount, a null map here is reported through the listener; only a null
		// listener throws.
		if ((mListener != null)) {
			if (registerInfo == null) {
				mListener.onFailed("参数无效!");
			} else {
				String userName = registerInfo.get("userName");
				String nickName = registerInfo.get("nickName");
				String phone = registerInfo.get("phone");
				String passWord = registerInfo.get("passWord");
				String confirmPassWord = registerInfo.get("confirmPassWord");
				if (!SdkUtils.checkUserName(userName)) {
					mListener.onFailed("用户名不合法，请重新输入");
				} else {
					// 强制全部小写
					userName = userName.toLowerCase();
					if (TextUtils.isEmpty(nickName)) {
						nickName = userName;
					}

					Register.getInstance().getConfigurationForm(userName,
							nickName, phone, passWord, confirmPassWord,
							mListener);
				}
			}

		} else {
			throw new NullPointerException("监听不能为空");
		}
	}

	/**
	 * 使用客户端传入的id，和服务端生成的验证码，进行用户注册
	 * 
	 * @param data
	 * @param mListener
	 * @see CMChatListener.OnCMListener
	 */
	public void createAccountWithCode(String data, CMChatListener.OnCMListener mListener) {
		// Both arguments must be non-null; otherwise it throws with no message.
		if ((data != null) && (mListener != null)) {
			Register.getInstance().createAccountWithCode(data, mListener);
		} else {
			throw new NullPointerException();
		}
	}

	/**
	 * 请求更新手机号码的验证码操作
	 * 
	 * @param newPhoneNum
	 * @param mListener
	 * @see CMChatListener.OnCMListener
	 */
	public void requestUpdatePhoneNumber(String newPhoneNum,
			CMChatListener.OnCMListener mListener) {
		// No argument checks here; the values go straight to AccountUpdate.
		AccountUpdate.getInstance().getUpdatePhoneNumberVerificationCode(
				newPhoneNum, mListener);
	}

	/**
	 * 手机号更新操作
	 * 
	 * @param verificatinCode
	 *            验证码
	 * @param contacts
	 *            最近联系的几位联系人
	 * @param mListener
	 * @see CMChatListener.OnCMListener
	 */
	public void updatePhoneNumber(String verificatinCode,
			List<String> contacts, CMChatListener.OnCMListener mListener) {
		// The delegate takes the contacts first and the code second, the reverse of this method's
		// parameters.
		AccountUpdate.getInstance().updatePhoneNumWithVerificationCode(
				contacts, verificatinCode, mListener);

	}

	/**
	 * 昵称更新操作
	 * 
	 * @param nickName
	 *            新昵称
	 * @param contacts
	 *            最近联系的几位联系人
	 * @param mListener
	 * @see CMChatListener.OnCMListener
	 */
	public void updateNickName(String nickName, List<String> contacts,
			CMChatListener.OnCMListener mListener) {
		AccountUpdate.getInstance().updateNickName(nickName, contacts,
				mListener);
	}

	/**
	 * 修改密码
	 * 
	 * @param curPass
	 *            当前密码
	 * @param newPass
	 *            新密码
	 * @throws SmackException.NoResponseException
	 * @throws SmackException.NotConnectedException
	 */
	public void changePassword(String curPass, String newPass)
			throws SmackException.NoResponseException,
			XMPPException.XMPPErrorException,
			SmackException.NotConnectedException {
		// Both passwords are checked locally, with a different flag for each, before any network
		// call; failures throw IllegalArgumentException.
		if (!SdkUtils.checkPassWord(curPass, false)) {
			throw new IllegalArgumentException("原密码输入不合法");
		}
		if (!SdkUtils.checkPassWord(newPass, true)) {
			throw new IllegalArgumentException("新密码输入不合法");
		}
		XMPPConnection conn = XMPPConnectionManager.getInstance()
				.getConnection();
		// Without a connection this throws an XMPPErrorException with condition not_acceptable
		// rather than a NullPointerException.
		if (conn == null) {
			throw new XMPPException.XMPPErrorException("请先登录，再进行修改密码操作",
					new XMPPError(XMPPError.Condition.not_acceptable));
		} else {
			// Only newPass is sent; Smack's AccountManager changes the password of the account
			// this connection is logged in as.
			AccountManager login = AccountManager.getInstance(conn);
			login.changePassword(newPass);
		}
	}

	/**
	 * 忘记密码
	 * 
	 * @param username
	 *            账户名
	 * @param listener
	 */
	public void forgotPassword(String username, CMChatListener.OnCMListener listener) {
		// An empty username is caught before the validity check, and each case gets its own
		// message.
		if (listener != null) {
			if (TextUtils.isEmpty(username)) {
				listener.onFailed("请填写用户名");
			} else {
				if (!SdkUtils.checkUserName(username)) {
					listener.onFailed(username + "," + "用户名不合法，请重新输入");
				} else {
					// A new task is created for each call and run with the forgot-password address
					// built from the username.
					ForgotPasswordTask mTask = new ForgotPasswordTask(listener);
					mTask.execute(CMChatConfig.ServerConfig
							.getForgotPasswordAddress(username));
				}
			}
		} else {
			throw new NullPointerException();
		}
	}

	/**
	 * 获取当前登录账户信息
	 * 
	 * @see CMContact
	 * @return 当前账号
	 */
	public CMContact getCurrentAccount() {
		// The account is fetched when the cache is null or holds an empty username; otherwise the
		// cached object is returned as is.
		if (mCurrentAccount != null) {
			if (TextUtils.isEmpty(mCurrentAccount.getUserName())) {
				mCurrentAccount = CMIMHelper.getCmContactManager()
						.getLoginedUserInfo();
			}

		} else {
			mCurrentAccount = CMIMHelper.getCmContactManager()
					.getLoginedUserInfo();
		}
		return mCurrentAccount;
	}

}
