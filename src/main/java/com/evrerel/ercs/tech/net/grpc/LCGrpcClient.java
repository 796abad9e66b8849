/*
 * Serves as one shared front end: it hands login, logout, account checks and unary or async
 * requests to LCGrpcManager and LCLogin, and delivers server notifications to registered
 * listeners. Login runs in a fixed chain. It is refused if a connection is already usable, then
 * the adapter config is fetched, then the connection is initialized, and only then does
 * LCGrpcManager log in. Notification listeners are kept per notification type and per
 * caller-chosen code. doLogOut throws that table away, so listeners must be added again
 * afterwards. getContext returns null until init has run.
 */
package com.evrerel.ercs.tech.net.grpc;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.cmcc.selrilin.proto.common.Enum.EClientType;
import com.cmcc.selrilin.proto.common.ErrorCode.EErrorCode;
import com.cmcc.selrilin.proto.common.Ntf.ENtfType;
import com.cmcc.selrilin.proto.outer.Connector.SessionRequest.ESessionRequestType;
import com.cmcc.selrilin.proto.outer.Connector.UnaryRequest;
import com.cmcc.selrilin.proto.outer.Connector.UnaryResponse;
import com.cmcc.selrilin.proto.outer.User.CheckPasswdRequest;
import com.cmcc.selrilin.proto.outer.User.CheckPasswdResponse;
import com.cmcc.selrilin.proto.outer.User.CheckPhoneRequest;
import com.cmcc.selrilin.proto.outer.User.CheckPhoneResponse;
import com.cmcc.selrilin.proto.outer.User.GetVerifyCodeRequest;
import com.cmcc.selrilin.proto.outer.User.GetVerifyCodeResponse;
import com.evrerel.ercs.tech.log.DESEncrypt_iv;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.log.ThreadUtil;
import com.evrerel.ercs.tech.net.grpc.builder.CommonBuilderImpl;
import com.evrerel.ercs.tech.net.grpc.builder.ICommonBuilder;
import com.evrerel.ercs.tech.net.grpc.builder.LCDirector;
import com.evrerel.ercs.tech.net.grpc.core.LCConnectManager;
import com.evrerel.ercs.tech.net.grpc.core.LCGrpcManager;
import com.evrerel.ercs.tech.net.grpc.core.LCLogin;
import com.evrerel.ercs.tech.net.grpc.entity.LCAppOptions;
import com.evrerel.ercs.tech.net.grpc.entity.LCChatConfig;
import com.evrerel.ercs.tech.net.grpc.entity.LCChatConfig.LCChatGlobalStorage;
import com.evrerel.ercs.tech.net.grpc.entity.LCException;
import com.evrerel.ercs.tech.net.grpc.utils.CommonUtils;
import com.evrerel.ercs.tech.net.grpc.utils.LCCrashHandler;
import com.evrerel.ercs.tech.net.grpc.utils.LCSingletonFactory;
import com.evrerel.ercs.tech.net.grpc.utils.UserInfoSP;
import com.google.protobuf.InvalidProtocolBufferException;

import io.grpc.stub.StreamObserver;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map.Entry;

/**
 * grpc总管理类，所有实现都转手到这里
 * Grpc双向流ntfCode： 通知类型ntfCode=1000 ， 通讯录类型ntfCode=1001
 */
public class LCGrpcClient {
    private Context context;
    /**
     * Used as the inner registration key in ntfListenerCache, so one listener per code can exist
     * for each notification type.
     */
    public static final int NTF_CODE = 1000;// 通知类型：1000
    public static final int CONTACT_CODE = 1001;// 通讯录类型：1001
    /**
     * The outer key is the ENtfType number and the inner key is the registration code. Registering
     * again with the same code for the same type replaces the earlier listener. The field is null
     * until the first addGrpcNtfListener call and becomes null again after doLogOut.
     */
    private volatile SparseArray<HashMap<Integer, ILCGrpcNtfListener>> ntfListenerCache;// 业务通知回调监听
    private ILCConnectionListener conListener;// 连接状态监听

    private static final String TAG = "LCGrpcClient";

    /**
     * Volatile is needed for the double-checked locking in getInstance, so that another thread
     * never sees a partly constructed client.
     */
    private static volatile LCGrpcClient instance;

    public static LCGrpcClient getInstance() {
        if (instance == null) {
            synchronized (LCGrpcClient.class) {
                if (instance == null)
                    instance = new LCGrpcClient();
            }
        }
        return instance;
    }

    public Context getContext() {
        return context;
    }

    /**
     * 注册grpc连接错误回调
     */
    public void setConnectListener(ILCConnectionListener connectListener) {
        this.conListener = connectListener;
    }

    /**
     * 获取grpc连接错误回调，未注册时使用只打印日志的默认回调
     */
    public ILCConnectionListener getConnectionListener() {
        // The logging-only default is created lazily and then stored, so it stays in use until
        // setConnectListener replaces it.
        if (conListener == null) {
            conListener = new ILCConnectionListener() {

                @Override
                public void onDisConnected() {
                    MyLogger.getLogger(TAG).d("onDisConnected");
                }

                @Override
                public void onAccountConflict(EClientType clientType, String desc) {
                    MyLogger.getLogger(TAG).d("onAccountConflict=" + clientType.name() + ",reason:" + desc);
                }

                @Override
                public void onReConnected() {
                    MyLogger.getLogger(TAG).d("onReConnected success");
                }
            };
        }
        return conListener;
    }

    /**
     * 初始化
     */
    public void init(Context appContext, LCAppOptions options) throws LCException {
        context = appContext;
        LCChatGlobalStorage.getInstance().setContext(appContext);
        // A log level of 0 counts as unset and leaves the current LCChatConfig.logLevel unchanged.
        if (options.getLogLevel() != 0) {
            LCChatConfig.logLevel = options.getLogLevel();
        }
        CommonUtils.configurePath(appContext);
        LCCrashHandler.collectCrashInfo(appContext);
    }

    /**
     * 登陆（先获取token，再建立双向流连接）
     *
     * @param userName  用户名
     * @param passWd    密码
     * @param loginType 类型（密码登陆or验证码登陆）
     * @param callBack  登陆回调
     */
    public void doLogin(final String userName, final String passWd, final ESessionRequestType loginType, final LCLoginCallBack callBack) {
        // Code 605 is returned when a connection is already usable, so the caller must log out
        // before logging in again.
        if (LCSingletonFactory.getInstance(LCConnectManager.class).isConnectAvailable()) {
            callBack.onFailed(605, EErrorCode.CONNECTOR_USER_ALREADY_LOGIN.name());
            return;
        }

        // 切换账号时重新建立channel
        String lastUserName = UserInfoSP.getUserName();
        // The channel is shut down only when a previous user name is stored and differs from the
        // new one. The comparison is case-sensitive and uses userName as passed, while the name is
        // stored in lowercase only on the next line.
        if (!TextUtils.isEmpty(lastUserName) && !userName.equals(lastUserName)) {
            LCGrpcManager.getInstance().shutdownChannel();
        }
        LCChatGlobalStorage.getInstance().setLoginUserName(userName.toLowerCase());
        LCChatGlobalStorage.getInstance().setLoginPassWord(passWd);
        // This is a two-stage chain. A failure to fetch the config or open the connection goes to
        // callBack.onFailed. On success, LCGrpcManager.doLogin reports to the same callBack, which
        // receives the user info and token.
        getServerConfigAndInitConnection(callBack, new LCCommonCallBack() {

            @Override
            public void onSuccess() {
                LCGrpcManager.getInstance().doLogin(loginType, callBack);
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                callBack.onFailed(code, errorMsg);
            }
        });
    }

    /**
     * 获取区域服务器地址并进行初始化连接
     */
    private void getServerConfigAndInitConnection(final LCLoginCallBack loginCallBack, final LCCommonCallBack commonCallBack) {
        LCLogin.doGetAdapterConfig(new LCCommonCallBack() {

            @Override
            public void onSuccess() {
                MyLogger.getLogger(TAG).d("doGetAdapterConfig onSuccess");
                // 正在刷新token时不再初始化连接
                if (!LCGrpcManager.getInstance().isRefreshingToken(loginCallBack)) {
                    LCGrpcManager.getInstance().initConnection(commonCallBack);
                }
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                MyLogger.getLogger(TAG).d("doGetAdapterConfig onFailed,errorMsg:" + errorMsg);
                commonCallBack.onFailed(code, errorMsg);
            }
        });
    }

    /**
     * 检查用户手机号是否存在
     *
     * @param phone    需查询的手机号
     * @param callBack 回调
     */
    public void checkPhoneNum(final String phone, final LCCommonCallBack callBack) {
        // This overwrites any user name stored by an earlier doLogin before the adapter config is
        // fetched.
        LCChatGlobalStorage.getInstance().setLoginUserName(phone);
        LCLogin.doGetAdapterConfig(new LCCommonCallBack() {

            @Override
            public void onSuccess() {
                CheckPhoneRequest request = CheckPhoneRequest.newBuilder().setPhone(phone).build();
                UnaryRequest unaryRequest = UnaryRequest.newBuilder().setServiceName("selrilin-user")
                        .setMethodName("checkPhone").setData(request.toByteString()).build();
                // The call is synchronous and blocks on whichever thread runs this config
                // callback.
                UnaryResponse response = sendUnaryRequest(unaryRequest);
                // Errors are checked at two levels: first the envelope's ret, then the ret inside
                // CheckPhoneResponse. Either non-OK value is passed on as that enum's number and
                // name, and a payload that cannot be parsed becomes PROTO_PARSE_ERROR.
                if (response.getRet() != EErrorCode.OK) {
                    callBack.onFailed(response.getRet().getNumber(), response.getRet().name());
                } else {
                    try {
                        CheckPhoneResponse dataResponse = CheckPhoneResponse.parseFrom(response.getData());
                        if (dataResponse.getRet() != EErrorCode.OK) {
                            callBack.onFailed(dataResponse.getRet().getNumber(), dataResponse.getRet().name());
                        } else {
                            callBack.onSuccess();
                        }
                    } catch (InvalidProtocolBufferException e) {
                        e.printStackTrace();
                        callBack.onFailed(EErrorCode.PROTO_PARSE_ERROR.getNumber(), EErrorCode.PROTO_PARSE_ERROR.name());
                    }
                }
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                callBack.onFailed(code, errorMsg);
            }

        });
    }

    /**
     * 获取区域服务器地址
     */
    public void getAdapterConfig(LCCommonCallBack commonCallBack) {
        // With a null callback nothing happens, and the config is not fetched at all.
        if (commonCallBack != null) {
            LCLogin.doGetAdapterConfig(commonCallBack);
        }
    }

    /**
     * 获取验证码
     */
    public void getVerifyCode(String phone, GetVerifyCodeRequest.ESmsVerifyCodeType type, final LCCommonCallBack callBack) {
        // Unlike checkPhoneNum, this runs synchronously on the caller's thread and does not fetch
        // the adapter config first.
        LCChatGlobalStorage.getInstance().setLoginUserName(phone);
        GetVerifyCodeRequest getVerifyCodeRequest = GetVerifyCodeRequest.newBuilder().setPhone(phone).setType(type).build();
        UnaryRequest unaryRequest = UnaryRequest.newBuilder().setServiceName("selrilin-user").setMethodName("getVerifyCode")
                .setData(getVerifyCodeRequest.toByteString()).build();
        UnaryResponse response = sendUnaryRequest(unaryRequest);
        if (response.getRet() != EErrorCode.OK) {
            callBack.onFailed(response.getRet().getNumber(), response.getRet().name());
        } else {
            try {
                GetVerifyCodeResponse getVerifyCodeResponse = GetVerifyCodeResponse.parseFrom(response.getData());
                if (getVerifyCodeResponse.getRet() != EErrorCode.OK) {
                    callBack.onFailed(getVerifyCodeResponse.getRet().getNumber(), getVerifyCodeResponse.getRet().name());
                } else {
                    callBack.onSuccess();
                }
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
                callBack.onFailed(EErrorCode.PROTO_PARSE_ERROR.getNumber(), EErrorCode.PROTO_PARSE_ERROR.name());
            }
        }
    }

    /**
     * 校验密码正确性的接口，校验失败时抛出LCException
     */
    public void checkPassword(long userId, String password) throws Exception {
        MyLogger.getLogger(TAG).d("checkPassword");
        // The password is encrypted with DESEncrypt_iv before it goes into the request. Returning
        // normally is the only signal of success.
        CheckPasswdRequest checkPasswdRequest = CheckPasswdRequest.newBuilder().setUserId(userId).setPasswd(DESEncrypt_iv.encrypt(password)).build();
        UnaryRequest unaryRequest = UnaryRequest.newBuilder().setServiceName("selrilin-user").setMethodName("checkPasswd").setData(checkPasswdRequest.toByteString()).build();
        UnaryResponse response = sendUnaryRequest(unaryRequest);
        if (response.getRet() != EErrorCode.OK) {
            MyLogger.getLogger(TAG).e("checkPassword error, code:" + response.getRet());
            // Both an envelope failure and an inner CheckPasswdResponse failure throw LCException
            // with the enum's number and name.
            throw new LCException(response.getRet().getNumber(), response.getRet().name());
        } else {
            try {
                CheckPasswdResponse dataResponse = CheckPasswdResponse.parseFrom(response.getData());
                if (dataResponse.getRet() != EErrorCode.OK) {
                    MyLogger.getLogger(TAG).e("checkPassword error, code:" + dataResponse.getRet());
                    throw new LCException(dataResponse.getRet().getNumber(), dataResponse.getRet().name());
                }
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
                MyLogger.getLogger(TAG).e("checkPassword error, code:" + EErrorCode.PROTO_PARSE_ERROR);
                throw new LCException(EErrorCode.PROTO_PARSE_ERROR.getNumber(), EErrorCode.PROTO_PARSE_ERROR.name());
            }
        }
    }

    /**
     * 刷新token后重新登陆
     */
    public void refreshTokenAndLogin(LCLoginCallBack loginCallback) {
        LCGrpcManager.getInstance().refreshTokenAndLogin(loginCallback);
    }

    /**
     * 登出
     */
    public void doLogOut(final LCCommonCallBack callback) {
        // Listeners are dropped before the logout request is sent. Any notification dispatched
        // after this finds a null cache and is logged and discarded by notifyAllNtfListener.
        if (ntfListenerCache != null) {
            ntfListenerCache.clear();
        }
        ntfListenerCache = null;
        ICommonBuilder builder = new CommonBuilderImpl();
        LCGrpcManager.getInstance().doLogout(LCDirector.constructLogoutRequest(builder), new LCCommonCallBack() {

            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            // The error code and message are discarded here and never reach the caller.
            @Override
            public void onFailed(int code, String errorMsg) {
                // always success
                callback.onSuccess();
            }
        });
    }

    /**
     * 异步grpc发送消息类
     */
    public void sendAynRequest(UnaryRequest request, StreamObserver<UnaryResponse> responseObserver) {
        // Results arrive on responseObserver. A subclass of StreamInterruptObserver can be used to
        // get error logging by default.
        LCGrpcManager.getInstance().sendAynClientStreamRequest(request, responseObserver);
    }

    /**
     * 同步grpc发送请求
     */
    public UnaryResponse sendUnaryRequest(UnaryRequest request) {
        // Callers in this class call getRet on the result directly, without a null check.
        return LCGrpcManager.getInstance().sendUnaryRequest(request);
    }


    /**
     * grpc监听类
     *
     * @param ntfTypes 指定的业务通知（为空时注册所有通知）
     */
    public void addGrpcNtfListener(int code, ENtfType[] ntfTypes, ILCGrpcNtfListener listener) {
        // ntfTypes is dereferenced here, so it must not be null. Pass an empty array to register
        // for every type.
        MyLogger.getLogger(TAG).d("addGrpcNtfListener ,code=" + code + " ntfTypes=" + ntfTypes.length);
        if (ntfListenerCache == null) {
            ntfListenerCache = new SparseArray<>();
        }
        // With an empty array the listener goes under the given code for every ENtfType. For
        // example, addGrpcNtfListener(NTF_CODE, new ENtfType[0], l) puts l under key 1000 in every
        // type's map.
        if (ntfTypes.length == 0) {
            for (ENtfType ntfType : ENtfType.values()) {
                addGrpcListener(code, ntfType, listener);
            }
        } else {
            for (int i = 0; i < ntfTypes.length; i++) {
                addGrpcListener(code, ntfTypes[i], listener);
            }
        }
    }

    /**
     * add  grpc业务通知 回调
     */
    private void addGrpcListener(int code, ENtfType ntfType, ILCGrpcNtfListener listener) {
        // The map is fetched or created and then stored back. Storing it again is harmless when
        // the map already existed.
        HashMap<Integer, ILCGrpcNtfListener> hashMap = ntfListenerCache.get(ntfType.getNumber());
        if (hashMap == null) {
            hashMap = new HashMap<Integer, ILCGrpcNtfListener>();
        }
        hashMap.put(code, listener);
        ntfListenerCache.put(ntfType.getNumber(), hashMap);
    }

    /**
     * Dispatch is posted to the UI thread, and the cache is read only when the Runnable runs, not
     * when this method is called. A logout in between therefore drops the notification.
     */
    public <T> void notifyAllNtfListener(final ENtfType type, final T value) {
        ThreadUtil.runInUIThread(new Runnable() {
            @Override
            public void run() {
                if (ntfListenerCache == null) {
                    MyLogger.getLogger(TAG).e("listenerCache is null");
                } else {
                    HashMap<Integer, ILCGrpcNtfListener> lcGrpcListener = ntfListenerCache.get(type.getNumber());
                    // 该通知类型没有注册监听
                    if (lcGrpcListener == null) {
                        return;
                    }
                    // Every listener registered for this type receives the value, in HashMap
                    // order, which is not defined.
                    Iterator<Entry<Integer, ILCGrpcNtfListener>> iterator = lcGrpcListener.entrySet().iterator();
                    while (iterator.hasNext()) {
                        ILCGrpcNtfListener listener = iterator.next().getValue();
                        if (listener != null) {
                            // An exception from one listener is caught and logged so the remaining
                            // listeners still run. This includes a ClassCastException when a
                            // listener's type parameter does not match the value.
                            try {
                                listener.onNext(value);
                            } catch (Exception e) {
                                MyLogger.getLogger(TAG).e("notifyAllNtfListener onNext error!!!");
                            }
                        }
                    }
                }
            }
        });
    }

}
