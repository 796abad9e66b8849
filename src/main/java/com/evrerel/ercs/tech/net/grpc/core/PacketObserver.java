/*
 * Receives messages from a gRPC stream and dispatches each SessionNotify by its type number.
 * Stream-init, login, logout and ping responses go to the matching callback or NotificationParser
 * routine. Business notifications are forwarded to every listener registered on LCGrpcClient, and
 * a kick also destroys the connection. Values that are not SessionNotify are ignored. Stream
 * errors are reported to the init and login callbacks only while the client is neither connected
 * nor logged in. The callbacks are plain fields read at dispatch time, so they must be set before
 * the matching response arrives.
 */
package com.evrerel.ercs.tech.net.grpc.core;

import com.cmcc.selrilin.proto.common.Ntf;
import com.cmcc.selrilin.proto.outer.Connector;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.net.grpc.LCCommonCallBack;
import com.evrerel.ercs.tech.net.grpc.LCGrpcClient;
import com.evrerel.ercs.tech.net.grpc.LCLoginCallBack;
import com.evrerel.ercs.tech.net.grpc.entity.LCError;
import com.evrerel.ercs.tech.net.grpc.utils.LCSingletonFactory;
import com.evrerel.ercs.tech.net.grpc.utils.UserInfoSP;

import io.grpc.stub.StreamObserver;

class PacketObserver<T> implements StreamObserver<T> {
    private LCCommonCallBack logoutCallback;
    private LCLoginCallBack loginCallback;
    private LCCommonCallBack initCallback;
    private MyLogger Logger = MyLogger.getLogger("PacketObserver");

    @Override
    public void onNext(T value) {
        if (value instanceof Connector.SessionNotify) {
            Connector.SessionNotify message = (Connector.SessionNotify) value;
                Logger.w(toString() + "，onNext ，SessionNotify, type：" + Ntf.ENtfType.forNumber(message.getType()));
            Ntf.ENtfType type = Ntf.ENtfType.forNumber(message.getType());
            // forNumber yields null for a number the enum does not know, and such messages are
            // dropped before the switch.
            if (type == null) {
                Logger.e("ILLEGAL NOTIFICATION TYPE!");
                return;
            }
            switch (type) {
                case STREAM_INIT_RESPONSE:
                    // With no init callback set, the stream-init response is silently ignored.
                    if (initCallback != null) initCallback.onSuccess();
                    break;
                case LOGIN_BY_PASSWD_RESPONSE:
                    NotificationParser.loginNtfParser(Ntf.ENtfType.LOGIN_BY_PASSWD_RESPONSE, message, loginCallback);
                    break;
                case LOGIN_BY_TOKEN_RESPONSE:
                    NotificationParser.loginNtfParser(Ntf.ENtfType.LOGIN_BY_TOKEN_RESPONSE, message, loginCallback);
                    break;
                case LOGIN_BY_UNIFIED_RESPONSE:
                    NotificationParser.loginNtfParser(Ntf.ENtfType.LOGIN_BY_UNIFIED_RESPONSE, message, loginCallback);
                    break;
                case LOGIN_BY_SMS_RESPONSE:
                    NotificationParser.loginNtfParser(Ntf.ENtfType.LOGIN_BY_SMS_RESPONSE, message, loginCallback);
                    break;
                case PING_RESPONSE:
                    // Ping responses are processed only while "login_flag" is true. Otherwise the
                    // message ID is left in LCConnectManager.
                    if (UserInfoSP.getBoolean("login_flag")) {
                        NotificationParser.pingNtfParser(message.getData());
                    }
                    break;
                case LOGOUT_RESPONSE:
                    NotificationParser.logoutNtfParser(message.getData(), logoutCallback);
                    break;
                case KICK_NOTIFICATION:
                    NotificationParser.kickNotificationParser(message.getData());
                    // The listener hears about the conflict first, and then the connection is
                    // destroyed.
                    LCSingletonFactory.getInstance(LCConnectManager.class).onDestroy();
                    break;
                case CONTACTS_UPDATE_NOFITICATION:
                case FRIEND_UPDATE_NOTIFICATION:
                case NEW_MSG:
                case RETRACT_NOTIFICATION:
                case CARBON_MSG:
                case EMPLOYEE_BE_KICKED:
                case NEW_NOTICE_MSG_NOTIFICATION:
                case NOTICE_APP_UPDATE_NOTIFICATION:
                case CORP_INFO_UPDATE_NOTIFICATION:
                case APP_CONFIG_UPDATE_NOTIFICATION:
                case NEW_PAYROLL_NOTIFICATION:
                case NEW_WORKFLOW_NOTIFICATION:
                case CONTACTS_ADMIN_MODIFIED_NOTIFICATION:
                    // These types are not interpreted here. The SessionNotify is passed unchanged
                    // to all registered notification listeners.
                    LCGrpcClient.getInstance().notifyAllNtfListener(Ntf.ENtfType.forNumber(message.getType()), message);
                    break;
                // Known enum types that are not listed above are logged the same way as unknown
                // numbers.
                default:
                    Logger.e("ILLEGAL NOTIFICATION TYPE!");
                    break;
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        Logger.e(toString() + "，onError，t==null?" + (t == null));
        if (null != t){
            t.printStackTrace();
            if (t.getCause()!=null){
                Logger.e("throwable:"+t.getCause().toString());
            }
        }
        // Both flags are read at error time. Once either the connection is up or the user is
        // logged in, the callbacks below are not told about the error.
        boolean connected = LCSingletonFactory.getInstance(LCConnectManager.class).isConnectAvailable();
        boolean logined = UserInfoSP.getBoolean("login_flag");
        Logger.e("onError，connected:" + connected + ",logined:" + logined);
        // Fall back to the generic description when the throwable carries no message
        String errorDesc = (t == null || t.getMessage() == null)
                ? LCError.COMMON_CONNECT_ERROR.getDesc() : t.getMessage();
        if (null != initCallback && !connected && !logined) {
            // The init failure is called on the observer's thread, while the login failure below
            // is posted to the UI thread through postFailCallBack.
            initCallback.onFailed(LCError.COMMON_CONNECT_ERROR.getValue(), errorDesc);
        }
        if (null != loginCallback && !connected && !logined) {
            NotificationParser.postFailCallBack(LCError.COMMON_CONNECT_ERROR.getValue(), errorDesc, loginCallback);
        }
    }

    @Override
    public void onCompleted() {
        // Completion is only logged. It does not notify a callback or change connection state.
        Logger.e(toString() + "，onCompleted");
    }

    public void onDestroy() {
    }

    public void setLogoutCallback(LCCommonCallBack callback) {
        this.logoutCallback = callback;
    }

    /**
     * Replacing a callback after a request redirects its result to the new callback, because
     * onNext and onError read the field only when the response or error arrives.
     */
    public void setLoginCallback(LCLoginCallBack callback) {
        this.loginCallback = callback;
    }

    public void setInitCallback(LCCommonCallBack callback) {
        this.initCallback = callback;
    }
}
