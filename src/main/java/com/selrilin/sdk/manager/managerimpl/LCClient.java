/*
 * SDK entry point held as a process-wide singleton. init stores the application context and
 * initialises LCGrpcClient, then doLogin and doLogOut drive the session, and the manager accessors
 * return instances from LCSingletonFactory typed as their interfaces. ntfListener is the shared
 * state: doLogin registers it once, synRecAndSendMessage and synSendGuid do nothing while it is
 * null, and onDestroy clears it during logout. The login_flag value in UserInfoSP gates logout and
 * both sync calls. doLogin's network check reads the context stored by init, so init is expected
 * to run first.
 */
package com.selrilin.sdk.manager.managerimpl;

import android.content.Context;

import com.cmcc.selrilin.proto.common.Ntf;
import com.cmcc.selrilin.proto.common.UserInfo;
import com.cmcc.selrilin.proto.outer.Connector;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.net.grpc.LCCommonCallBack;
import com.evrerel.ercs.tech.net.grpc.LCGrpcClient;
import com.evrerel.ercs.tech.net.grpc.LCLoginCallBack;
import com.evrerel.ercs.tech.net.grpc.core.LCConnectManager;
import com.evrerel.ercs.tech.net.grpc.entity.LCAppOptions;
import com.evrerel.ercs.tech.net.grpc.entity.LCChatConfig;
import com.evrerel.ercs.tech.net.grpc.entity.LCError;
import com.evrerel.ercs.tech.net.grpc.entity.LCException;
import com.evrerel.ercs.tech.net.grpc.utils.LCNetworkUtil;
import com.evrerel.ercs.tech.net.grpc.utils.LCSingletonFactory;
import com.evrerel.ercs.tech.net.grpc.utils.UserInfoSP;
import com.selrilin.sdk.chat.core.launcher.impl.LCPacketManagerFactory;
import com.selrilin.sdk.chat.core.launcher.impl.NtfListener;
import com.selrilin.sdk.chat.core.repeater.ExcTaskManager;
import com.selrilin.sdk.chat.utils.AccountVerifyUtils;
import com.selrilin.sdk.common.DispatchController;
import com.selrilin.sdk.database.DBFactory;
import com.selrilin.sdk.manager.imanager.ILCGroupManager;
import com.selrilin.sdk.manager.imanager.ILCHistoryManager;
import com.selrilin.sdk.manager.imanager.ILCMessageManager;
import com.selrilin.sdk.manager.imanager.ILCRobotManager;
import com.selrilin.sdk.manager.imanager.ILCUserManager;

public class LCClient {
    private static final String TAG="LCClient";
    private Context mContext;
    private NtfListener ntfListener;
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built object to
     * other threads.
     */
    private volatile static LCClient instance;

    private LCClient(){}

    /**
     * The outer check skips the lock once the instance exists, and the inner check stops two
     * threads that both saw null from creating two clients.
     */
    public static LCClient getInstance() {
        if(instance == null) {
            synchronized (LCClient.class) {
                if(instance == null) {
                    instance = new LCClient();
                }
            }

        }
        return instance;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * A null context throws COMMON_CONTENT_NULL before anything is stored or initialised.
     */
    public void init(Context context, LCAppOptions chatOptions) throws LCException {
        MyLogger.getLogger(TAG).e("grpc LCClient init");
        if (context == null) {
            throw new LCException(LCError.COMMON_CONTENT_NULL);
        }
        // Keeping the application context means a short-lived context such as an Activity is not
        // held by the singleton.
        mContext = context.getApplicationContext();
        LCGrpcClient.getInstance().init(context,chatOptions);
    }

    /**
     * A null callback throws at once. Offline or invalid credentials are reported through
     * callBack.onFailed, and the method returns without contacting the server.
     */
    public void doLogin(final String userId, final String password, final Connector.SessionRequest.ESessionRequestType loginType, final LCLoginCallBack callBack) {
        MyLogger.getLogger(TAG).d("doLogin ,loginType"+loginType);

        if (callBack == null) {
            throw new NullPointerException();
        }
        if (!LCNetworkUtil.isNetworkConnected(getInstance().getContext())) {
            callBack.onFailed(LCError.COMMON_NETWORK_DISCONNECTED.getValue(),
                    LCError.COMMON_NETWORK_DISCONNECTED.getDesc());
            return;
        }
        LCException exception = AccountVerifyUtils.verifyLoginData(userId,password, loginType);
        if (exception != null) {
            callBack.onFailed(exception.getErrorCode(), exception.getDescription());
            return;
        }

        // The listener is created and registered only while the field is null, so repeated logins
        // reuse it until onDestroy clears it.
        if(ntfListener == null){
            ntfListener = new NtfListener();
            MyLogger.getLogger(TAG).d("new NtfListener()");
            LCGrpcClient.getInstance().addGrpcNtfListener(1000, new Ntf.ENtfType[]{}, ntfListener);
        }
        LCGrpcClient.getInstance().doLogin(userId, password,loginType, new LCLoginCallBack() {
            @Override
            public void onSuccess(UserInfo.UserBasicInfo userBasicInfo, String token) {
                MyLogger.getLogger(TAG).d("doLogin onSuccess");
                callBack.onSuccess(userBasicInfo,token);
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                // Every failure code except 605 tears down the message manager before the caller
                // is told.
                if(code != 605) {//605 不在登录方法释放
                    messageManager().onDestroy();
                }
                MyLogger.getLogger(TAG).e("doLogin onFailed");
                callBack.onFailed(code,errorMsg);
            }
        });
    }

    /**
     * A null callback throws. If login_flag is false, the caller gets COMMON_NOT_LOGIN_ERROR and
     * nothing is torn down.
     */
    public void doLogOut(final LCCommonCallBack callback) {
        MyLogger.getLogger(TAG).e("GRPC LCClient doLogOut");
        if (callback == null) {
            throw new NullPointerException();
        }
        if (!UserInfoSP.getBoolean("login_flag")) {
            callback.onFailed(LCError.COMMON_NOT_LOGIN_ERROR.getValue(),
                    LCError.COMMON_NOT_LOGIN_ERROR.getDesc());
            return;
        }
        // Local teardown runs before any network call, so managers, the database, the flag, the
        // password and the token are cleared even if the server logout later fails.
        LCSingletonFactory.getInstance(LCConnectManager.class).onDestroy();
        LCSingletonFactory.getInstance(LCUserManager.class).onDestroy();
        LCSingletonFactory.getInstance(LCMessageManager.class).onDestroy();
        LCSingletonFactory.getInstance(LCGroupManager.class).onDestroy();
        DBFactory.getDBManager().release();
        UserInfoSP.setBoolean("login_flag",false);
        UserInfoSP.removeString("password");
        UserInfoSP.removeToken();


        ExcTaskManager.getInstance().stopRepeater();
        // Offline logout reports success straight away, because local state is already cleared.
        if (!LCNetworkUtil.isNetworkConnected(getInstance().getContext())) {
            callback.onSuccess();
            return;
        } else {
            // The outcome of clearToken is only logged and never reaches the caller's callback.
            LCPacketManagerFactory.getMessageService().clearToken( new LCCommonCallBack() {
                @Override
                public void onSuccess() {
                    MyLogger.getLogger(TAG).e(LCClient.class.getName() + "clear token succes");

                }

                @Override
                public void onFailed(int code, String errorMsg) {
                    MyLogger.getLogger(TAG).e(LCClient.class.getName() + "clear token fail");
                }
            });
            // On success the singleton cache is released as well, while the failure branch
            // releases only the message manager and global storage. In both branches the callback
            // fires before that cleanup.
            LCGrpcClient.getInstance().doLogOut(new LCCommonCallBack() {
                @Override
                public void onSuccess() {
                    callback.onSuccess();
                    messageManager().onDestroy();
                    LCSingletonFactory.releaseCache();
                    LCChatConfig.LCChatGlobalStorage.getInstance().destory();
                }

                @Override
                public void onFailed(int code, String errorMsg) {
                    callback.onFailed(code, errorMsg);
                    messageManager().onDestroy();
                    LCChatConfig.LCChatGlobalStorage.getInstance().destory();
                }
            });
            // These run right after the asynchronous calls are started, not after they finish, so
            // ntfListener is already null when the logout callbacks arrive.
            this.onDestroy();
            DispatchController.getInstance().onDestroy();
        }
    }


    /**
     * 拉取全部收发消息
     */
    public void synRecAndSendMessage() {
        // Nothing happens before doLogin has registered ntfListener. When logged out, the call
        // only logs.
        if(ntfListener!=null){
            if(!UserInfoSP.getBoolean("login_flag")){
                MyLogger.getLogger(TAG).e("not login");
            }else{
                MyLogger.getLogger(TAG).e("synRecAndSendMessage");
                // Two pullAllMessage requests are sent, identical except that the last argument is
                // true in the first and false in the second.
                DispatchController.getInstance().sendPullMessage(DispatchController.PullMessageMethodType.pullAllMessage,false, true);
                DispatchController.getInstance().sendPullMessage(DispatchController.PullMessageMethodType.pullAllMessage,false, false);
            }
        }
    }
    /**
     * 通知server，自己最新GUID
     */
    public void synSendGuid() {
        // Uses the same gating as synRecAndSendMessage, then hands the work to the registered
        // NtfListener.
        if(ntfListener!=null){
            if(!UserInfoSP.getBoolean("login_flag")){
                MyLogger.getLogger(TAG).e("not login");
            }else{
                MyLogger.getLogger(TAG).e("synSendGuid");
                ntfListener.synSendGuid();
            }
        }
    }

    /**
     * Each accessor fetches the instance for its implementation class from LCSingletonFactory and
     * exposes it only through its interface.
     */
    public ILCUserManager userManager() {
        return LCSingletonFactory.getInstance(LCUserManager.class);
    }

    public ILCMessageManager messageManager() {
        return LCSingletonFactory.getInstance(LCMessageManager.class);
    }

    public ILCGroupManager groupManager() {
        return LCSingletonFactory.getInstance(LCGroupManager.class);
    }

    public ILCHistoryManager hmsManager() {
        return LCSingletonFactory.getInstance(LCHistoryManager.class);
    }

    public ILCRobotManager robotManager() { return LCSingletonFactory.getInstance(LCRobotManager.class);
    }

    /**
     * Clearing the listener turns both sync methods into no-ops and makes the next doLogin create
     * and register a new NtfListener.
     */
    public void onDestroy(){
        ntfListener = null;
    }

}
