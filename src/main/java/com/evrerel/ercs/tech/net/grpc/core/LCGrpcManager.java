/*
 * Keeps one bidirectional gRPC session stream to the connector service, and sends one-off unary
 * calls over the channel that RpcChannelManager holds. Callers first call initConnection, which
 * opens the stream with a PacketObserver; doLogin then sends a login request on it and installs
 * the callback that gets the result. A login failure with code 510 starts refreshTokenAndLogin,
 * which reconnects, fetches a new token through a unary refreshToken call, stores it and logs in
 * by token. While a refresh runs, the tokenRefreshing flag makes other callers queue their
 * callbacks in two lists, which are notified and cleared when an outcome arrives.
 */
package com.evrerel.ercs.tech.net.grpc.core;

import android.text.TextUtils;

import com.cmcc.selrilin.proto.outer.ConnectorServiceGrpc;
import com.cmcc.selrilin.proto.common.ErrorCode;
import com.cmcc.selrilin.proto.common.UserInfo;
import com.cmcc.selrilin.proto.outer.Connector;
import com.cmcc.selrilin.proto.outer.User;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.net.grpc.LCCommonCallBack;
import com.evrerel.ercs.tech.net.grpc.LCLoginCallBack;
import com.evrerel.ercs.tech.net.grpc.builder.CommonBuilderImpl;
import com.evrerel.ercs.tech.net.grpc.builder.ICommonBuilder;
import com.evrerel.ercs.tech.net.grpc.builder.LCDirector;
import com.evrerel.ercs.tech.net.grpc.entity.LCChatConfig;
import com.evrerel.ercs.tech.net.grpc.entity.LCError;
import com.evrerel.ercs.tech.net.grpc.utils.LCSingletonFactory;
import com.evrerel.ercs.tech.net.grpc.utils.RpcChannelManager;
import com.evrerel.ercs.tech.net.grpc.utils.UserInfoSP;
import com.google.protobuf.InvalidProtocolBufferException;

import io.grpc.ManagedChannel;
import io.grpc.Status;
import io.grpc.StatusRuntimeException;
import io.grpc.stub.StreamObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class LCGrpcManager {

    public static final String REQUEST_SERVICE_USER_NAME = "selrilin-user";

    public static final String REQUEST_SERVICE_CONNECTOR_NAME = "selrilin-connector";

    public static final String REQUEST_SERVICE_CHAT_NAME = "selrilin-chat";

    public static final String REQUEST_SERVICE_CONTACTS_NAME = "selrilin-user";

    public static final String REQUEST_SERVICE_HISTORY_NAME = "selrilin-history";

    public static final String REQUEST_SERVICE_PUBACCOUNT_NAME = "selrilin-pubaccount";

    public static final String REQUEST_SERVICE_NOTICE_NAME = "selrilin-notice";

    public static final String REQUEST_SERVICE_CONFASSISTANT_NAME = "selrilin-confassistant";

    public static final String REQUEST_SERVICE_WORKFLOW_NAME = "selrilin-workflow";


    public static final String REQUEST_SERVICE_SIGNIN = "selrilin-signin";

    public static final String REQUEST_SERVICE_EVENT = "selrilin-event";

    public static final String REQUEST_SERVICE_WORK_REPORT = "selrilin-workreport";

    public static final String REQUEST_SERVICE_ABILITY = "selrilin-ability";

    public static final String REQUEST_SERVICE_PAYROLL_NAME = "selrilin-payroll";
    public static final String REQUEST_SERVICE_EEC_NAME = "selrilin-eec";

    /**
     * Deadline in seconds: both sendUnaryRequest and sendAynClientStreamRequest pair it with
     * TimeUnit.SECONDS.
     */
    public static final int TIMEOUT = 8;

    private final static String TAG = "LCGrpcManager";

    private ConnectorServiceGrpc.ConnectorServiceBlockingStub blockingStub;

    private ConnectorServiceGrpc.ConnectorServiceStub asyncStub;

    private StreamObserver<Connector.SessionRequest> requestObserver;

    private PacketObserver<Connector.SessionNotify> responseObserver;

    /**
     * Set to true only in refreshTokenAndLogin, and set back to false on each outcome path of that
     * method's callbacks.
     */
    private AtomicBoolean tokenRefreshing = new AtomicBoolean(false);

    /**
     * Callbacks from callers that arrived during a refresh; notifyCallBackSucess or
     * notifyCallBackError drains them when the refresh ends.
     */
    private List<LCLoginCallBack> refreshCallBackList = Collections.synchronizedList(new ArrayList<LCLoginCallBack>());

    /**
     * doLogin callbacks deferred because a refresh was running; these lists are drained only by
     * the callback of a later doLogin, not by the refresh itself.
     */
    private List<LCLoginCallBack> loginCallBackList = Collections.synchronizedList(new ArrayList<LCLoginCallBack>());

    /**
     * Private because instances come from LCSingletonFactory; builds both stubs on the channel
     * that initChannel returns, so unary calls work before any session stream exists.
     */
    private LCGrpcManager() {
        ManagedChannel channel = RpcChannelManager.getInstance().initChannel(LCChatConfig.ServerConfig.getConnectAddress(), true);
        blockingStub = ConnectorServiceGrpc.newBlockingStub(channel);
        asyncStub = ConnectorServiceGrpc.newStub(channel);
    }

    public static LCGrpcManager getInstance() {
        return LCSingletonFactory.getInstance(LCGrpcManager.class);
    }


    public ManagedChannel getChannel() {
        return RpcChannelManager.getInstance().getChannel();
    }

    /**
     * Doubles as a registration: if a refresh is running, the given callback is queued and
     * answered when that refresh finishes, so the caller should not also act on it itself.
     */
    public boolean isRefreshingToken(LCLoginCallBack loginCallback) {
        boolean refreshing = false;
        if (tokenRefreshing.get()) {
            MyLogger.getLogger(TAG).e("token is refreshing ，add and return");
            if(loginCallback!=null) {
                refreshCallBackList.add(loginCallback);
            }
            refreshing = true;
        }
        return refreshing;

    }

    /*
       建立grpc连接，保存流观察者
     */
    public synchronized void initConnection(LCCommonCallBack initCallback) {
        MyLogger.getLogger(TAG).e("initConnection");
        // Half-closes any previous stream before a new one is opened, so that only one session
        // stream is in use at a time.
        if (requestObserver != null) {
            MyLogger.getLogger(TAG).d("do requestObserver.onCompleted()");
            requestObserver.onCompleted();
        }

        // The stubs are rebuilt because initChannel may return a different channel than the one
        // the old stubs were bound to.
        ManagedChannel channel = RpcChannelManager.getInstance().initChannel(LCChatConfig.ServerConfig.getConnectAddress(), true);
        MyLogger.getLogger(TAG).d("newBlockingStub");
        blockingStub = ConnectorServiceGrpc.newBlockingStub(channel);
        MyLogger.getLogger(TAG).d("newStub");
        asyncStub = ConnectorServiceGrpc.newStub(channel);

        responseObserver = new PacketObserver<Connector.SessionNotify>();
        MyLogger.getLogger(TAG).d("new PacketObserver,"+responseObserver.toString());
        // The init callback is how refreshTokenAndLogin learns that the new session is ready
        // before it sends its refreshToken call.
        responseObserver.setInitCallback(initCallback);

        MyLogger.getLogger(TAG).d("sendSessionRequest");
        // Opens the bidirectional stream: messages sent through requestObserver go to the server,
        // and server notifications arrive in responseObserver.
        requestObserver = asyncStub.sendSessionRequest(responseObserver);


    }

    public synchronized void doLogin(Connector.SessionRequest.ESessionRequestType loginType, final LCLoginCallBack loginCallback) {
        // Precondition: initConnection must have run; otherwise the request is dropped with only a
        // log line and the callback is never called.
        if (responseObserver == null || requestObserver == null) {
            MyLogger.getLogger(TAG).e("packetListener is null,please check the reason");
        } else {

            // During a refresh nothing is sent; the callback waits in loginCallBackList for the
            // result of a later doLogin.
            if (tokenRefreshing.get()) {
                MyLogger.getLogger(TAG).e("token is refreshing ，return ");
                loginCallBackList.add(loginCallback);
                return;
            }

            // Clearing the init callback leaves the login callback as the handler for the next
            // session reply.
            responseObserver.setInitCallback(null);
            //登录回调
            responseObserver.setLoginCallback(new LCLoginCallBack() {
                @Override
                public void onSuccess(UserInfo.UserBasicInfo userBasicInfo,String temporaryId) {
                    if (loginCallback != null) {
                        MyLogger.getLogger(TAG).e("LCGrpcManager login onSuccess");
                        loginCallback.onSuccess(userBasicInfo,temporaryId);
                        notifyCallBackSucess(loginCallBackList,userBasicInfo,temporaryId);
                    }
                }

                @Override
                public void onFailed(int code, String errorMsg) {
                    MyLogger.getLogger(TAG).e("LCGrpcManager doLogin onFailed, code: " + code+",errorMsg:"+errorMsg);
                    // The wrapper itself is passed to the refresh. If the token login then
                    // succeeds, it calls this wrapper's onSuccess, which forwards to the original
                    // callback and to loginCallBackList.
                    if (code == 510) {
                        refreshTokenAndLogin(this);

                    }else{
                        if (loginCallback != null) {
                            loginCallback.onFailed(code,errorMsg);
                        }
                        notifyCallBackError(loginCallBackList,code,errorMsg);
                    }
                }
            });

            LCDirector director = new LCDirector();
            ICommonBuilder builder = new CommonBuilderImpl();
            // The request type decides how the login is built; the refresh path always uses
            // LOGIN_BY_TOKEN.
            Connector.SessionRequest loginRequest = LCDirector.constructLoginRequest(builder, loginType);
            requestObserver.onNext(loginRequest);
        }
    }

    /**
     * Runs in three steps: reconnect, fetch a fresh token through a unary call, then log in by
     * token on the new stream. Re-entering the synchronized initConnection works because Java
     * monitors are reentrant.
     */
    public synchronized void refreshTokenAndLogin(final LCLoginCallBack loginCallback) {
        MyLogger.getLogger(TAG).e("refreshTokenAndLogin ");
        if (tokenRefreshing.get()) {
            MyLogger.getLogger(TAG).e("token is refreshing ，add and return");
            refreshCallBackList.add(loginCallback);
            return;
        }
        // The flag is set before reconnecting, so doLogin and isRefreshingToken calls made during
        // the whole sequence are queued instead of starting a second refresh.
        tokenRefreshing.set(true);
        MyLogger.getLogger(TAG).d("set tokenRefreshing true ");
        //第一步，重新建立连接
        initConnection(new LCCommonCallBack() {
            @Override
            public void onSuccess() {
                MyLogger.getLogger(TAG).d("refreshTokenAndLogin initConnection success callback, and  refreshToken");
                //连接建立成功，获取心的token
                Connector.UnaryRequest.Builder builder = Connector.UnaryRequest.newBuilder()
                        .setServiceName(LCGrpcManager.REQUEST_SERVICE_USER_NAME)
                        .setMethodName("refreshToken");
                builder.setData(new CommonBuilderImpl().buildRefreshTokenRequest().toByteString());

                // A blocking call with the default 8-second deadline, run on the thread that
                // delivers the init callback.
                Connector.UnaryResponse response = sendUnaryRequest(builder.build());

                // Checks the connector-level result first; a transport failure shows up here as
                // CONNECTOR_SESSION_STATUS_ERROR, because sendUnaryRequestWithDeadline never
                // returns null.
                if (response.getRet() != ErrorCode.EErrorCode.OK) {
                    //获取token失败
                    loginCallback.onFailed(response.getRet().getNumber(), response.getRet().name());
                    notifyCallBackError(refreshCallBackList,response.getRet().getNumber(), response.getRet().name());
                    //while token status is refreshing, do refreshTokenAndLogin is ok
                    tokenRefreshing.set(false);

                } else {
                    //获取token成功
                    try {
                        User.RefreshTokenResponse refreshTokenResponse = User.RefreshTokenResponse.parseFrom(response.getData());
                        // A second, service-level result is carried inside the response payload,
                        // so a call that succeeds at the transport level can still fail here.
                        if (refreshTokenResponse.getRet() != ErrorCode.EErrorCode.OK) {
                            //获取token失败
                            loginCallback.onFailed(refreshTokenResponse.getRet().getNumber(), refreshTokenResponse.getRet().name());
                            notifyCallBackError(refreshCallBackList,refreshTokenResponse.getRet().getNumber(), refreshTokenResponse.getRet().name());
                            //while token status is refreshing, do refreshTokenAndLogin is ok
                            tokenRefreshing.set(false);

                        } else {
                            //获取token成功，进行登陆
                            //第二步，更换登陆token
                            MyLogger.getLogger(TAG).d("refreshTokenAndLogin  success,old token replaced");
                            // The new token replaces the stored login password before the token
                            // login request below is built.
                            LCChatConfig.LCChatGlobalStorage.getInstance().setLoginPassWord(refreshTokenResponse.getToken());
                            MyLogger.getLogger(TAG).d("refreshTokenAndLogin  success,new token set");
                            // Only a non-empty token is persisted, although the in-memory password
                            // above is overwritten even when the token is empty.
                            if (!TextUtils.isEmpty(refreshTokenResponse.getToken())) {
                                UserInfoSP.putToken(refreshTokenResponse.getToken());
                            }
                            // Replaces the handlers on the current observer so that the token
                            // login reply reaches these callbacks, each of which clears
                            // tokenRefreshing after notifying.
                            responseObserver.setInitCallback(null);
                            responseObserver.setLoginCallback(new LCLoginCallBack() {

                                @Override
                                public void onSuccess(UserInfo.UserBasicInfo userBasicInfo,String temporaryId) {
                                    MyLogger.getLogger(TAG).d("refreshTokenAndLogin login success");
                                    loginCallback.onSuccess(userBasicInfo,temporaryId);
                                    notifyCallBackSucess(refreshCallBackList,userBasicInfo,temporaryId);

                                    //reset refreshing status
                                    tokenRefreshing.set(false);

                                }

                                @Override
                                public void onFailed(int code, String errorMsg) {
                                    MyLogger.getLogger(TAG).e("refreshTokenAndLogin login error");
                                    loginCallback.onFailed(code, errorMsg);
                                    notifyCallBackError(refreshCallBackList,code,errorMsg);
                                    //reset refreshing status
                                    tokenRefreshing.set(false);

                                }
                            });

                            Connector.SessionRequest loginRequest = LCDirector.constructLoginRequest(new CommonBuilderImpl(), Connector.SessionRequest.ESessionRequestType.LOGIN_BY_TOKEN);
                            requestObserver.onNext(loginRequest);

                        }
                    } catch (InvalidProtocolBufferException e) {
                        e.printStackTrace();
                        // An unparseable refresh payload is reported with the library's own
                        // GROUP_PARSE_ERROR code instead of a server code.
                        loginCallback.onFailed(LCError.GROUP_PARSE_ERROR.getValue(), LCError.GROUP_PARSE_ERROR.getDesc());
                        tokenRefreshing.set(false);
                    }

                }
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                // The reconnect itself failed, so no token call was made; the flag is cleared so a
                // later refresh can start.
                MyLogger.getLogger(TAG).e("refreshTokenAndLogin  initConnection onFailed ，code："+code);
                loginCallback.onFailed(code, errorMsg);
                notifyCallBackError(refreshCallBackList,code,errorMsg);
                //while token status is refreshing, do refreshTokenAndLogin is ok
                tokenRefreshing.set(false);
            }
        });

    }


    /**
     * Calls every queued callback, then clears the list so each one is notified once; an empty
     * list does nothing.
     */
    private void notifyCallBackSucess(List<LCLoginCallBack> callBacks,UserInfo.UserBasicInfo userBasicInfo, String token) {
        if (!callBacks.isEmpty()) {
            for (LCLoginCallBack callBack : callBacks) {
                callBack.onSuccess(userBasicInfo, token);
            }
            callBacks.clear();
        }
    }

    private void notifyCallBackError(List<LCLoginCallBack> callBacks,int code, String errorReason) {
        if (!callBacks.isEmpty()) {
            for (LCLoginCallBack callBack : callBacks) {
                callBack.onFailed(code, errorReason);
            }
            callBacks.clear();
        }
    }

    /**
     * Goes out on the session stream only if one is open; after shutdownChannel the ping is
     * dropped silently.
     */
    public void sendPing(String msgId) {
        MyLogger.getLogger(TAG).d("sendPing");
        ICommonBuilder builder = new CommonBuilderImpl();
        if (requestObserver != null) {
            MyLogger.getLogger(TAG).d("do requestObserver.onNext ping");
            Connector.SessionRequest pingRequest = LCDirector.constructPingRequest(builder, msgId);
            requestObserver.onNext(pingRequest);
        }
    }

    /**
     * Never returns null and never throws. Every failure, whether no channel, a shut-down channel,
     * an RPC error or any other exception, is turned into a response whose ret is
     * CONNECTOR_SESSION_STATUS_ERROR, so callers only check getRet. With timeout 8, the call is
     * abandoned 8 seconds after it starts.
     */
    public Connector.UnaryResponse sendUnaryRequestWithDeadline(Connector.UnaryRequest request, int timeout) {

        Connector.UnaryResponse response = null;
        if (getChannel() == null) {
            MyLogger.getLogger(TAG).e("channel is null");
            response = Connector.UnaryResponse.newBuilder()
                    .setRet(ErrorCode.EErrorCode.CONNECTOR_SESSION_STATUS_ERROR).build();
        } else if (getChannel().isShutdown()) {
            MyLogger.getLogger(TAG).e("channel not null Shutdown");
            response = Connector.UnaryResponse.newBuilder()
                    .setRet(ErrorCode.EErrorCode.CONNECTOR_SESSION_STATUS_ERROR).build();
        } else {
            try {
                MyLogger.getLogger(TAG).d("blockingStub.withDeadlineAfter " + timeout + ",method:" + request.getMethodName());
                response = blockingStub.withDeadlineAfter(timeout, TimeUnit.SECONDS).sendUnaryRequest(request);
            } catch (StatusRuntimeException srException) {
                MyLogger.getLogger(TAG).e("StatusRuntimeException:" + srException);
                srException.printStackTrace();
                // A deadline overrun leaves the channel open, while UNAVAILABLE tears down the
                // channel and the stream, so initConnection is needed before the session is used
                // again.
                if (srException.getStatus().getCode() == Status.DEADLINE_EXCEEDED.getCode()) {
                    // a timeout keeps the channel open
                } else if (srException.getStatus().getCode() == Status.UNAVAILABLE.getCode()) {

                    shutdownChannel();

                }
                response = Connector.UnaryResponse.newBuilder()
                        .setRet(ErrorCode.EErrorCode.CONNECTOR_SESSION_STATUS_ERROR).build();

            } catch (Exception e) {
                MyLogger.getLogger(TAG).e(e.getMessage(), e);
                response = Connector.UnaryResponse.newBuilder()
                        .setRet(ErrorCode.EErrorCode.CONNECTOR_SESSION_STATUS_ERROR).build();
            }
        }
        return response;
    }

    /**
     * Uses the default TIMEOUT of 8 seconds.
     */
    public Connector.UnaryResponse sendUnaryRequest(Connector.UnaryRequest request) {
        return sendUnaryRequestWithDeadline(request, TIMEOUT);
    }


    /**
     * The asynchronous form reports errors through observer.onError instead of a return value, and
     * always uses the fixed TIMEOUT deadline.
     */
    public void sendAynClientStreamRequest(Connector.UnaryRequest request, StreamObserver<Connector.UnaryResponse> observer) {
        if (getChannel() == null) {
            observer.onError(new Throwable("channel is null"));
        } else if (getChannel().isShutdown()) {
            observer.onError(new Throwable("channel is shutDown"));
        } else {
            MyLogger.getLogger(TAG).d("asyncStub.withDeadlineAfter " + LCGrpcManager.TIMEOUT + ",method:" + request.getMethodName());
            asyncStub.withDeadlineAfter(LCGrpcManager.TIMEOUT, TimeUnit.SECONDS)
                    .sendUnaryRequest(request, observer);
        }
    }


    /**
     * 关闭channel
     */
    public void shutdownChannel() {
        // Nulling requestObserver makes sendPing and doLogout skip the stream, and makes doLogin
        // only log; responseObserver is kept.
        if (requestObserver != null) {
            MyLogger.getLogger(TAG).d("do requestObserver.onCompleted()");
            requestObserver.onCompleted();
            requestObserver = null;
        }
        RpcChannelManager.getInstance().shutdownChannel();
    }

    /**
     * 注销
     */

    public void doLogout(Connector.SessionRequest logoutRequest, LCCommonCallBack callback) {

        // Clears the init and login callbacks so that only the logout callback reacts to the
        // server's reply to this request.
        if (responseObserver != null) {
            responseObserver.setInitCallback(null);
            responseObserver.setLoginCallback(null);
            responseObserver.setLogoutCallback(callback);
        }

        if (requestObserver != null) {
            requestObserver.onNext(logoutRequest);
        }
    }


    /**
     * 资源释放
     */
    public void onDestroy() {
        // Shuts the channel and drops the stubs and the observer; initConnection rebuilds the
        // stubs and observers.
        shutdownChannel();
        blockingStub = null;
        asyncStub = null;
        if (responseObserver != null) {
            responseObserver.onDestroy();
            responseObserver = null;
        }
    }

}
