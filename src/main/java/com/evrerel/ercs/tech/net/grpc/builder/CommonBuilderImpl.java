/*
 * Builds the protobuf request messages the client sends for logging in, refreshing a token,
 * logging out and pinging. Credentials come from the LCChatGlobalStorage singleton, and tokens and
 * fallback user ids come from UserInfoSP, so both must be filled before a build method is called.
 * Every login request embeds the device description made by buildEntity. LCDirector wraps each
 * built message as bytes inside a SessionRequest.
 */
package com.evrerel.ercs.tech.net.grpc.builder;

import android.content.Context;
import android.os.Build;

import com.cmcc.selrilin.proto.common.Base;
import com.cmcc.selrilin.proto.outer.Connector;
import com.cmcc.selrilin.proto.outer.User;
import com.evrerel.ercs.tech.log.DESEncrypt_iv;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.net.grpc.entity.LCChatConfig;
import com.evrerel.ercs.tech.net.grpc.utils.LCNetworkUtil;
import com.evrerel.ercs.tech.net.grpc.utils.UserInfoSP;
import com.evrerel.ercs.tech.net.util.PackageUtil;

/**
 * Holds no state, and every call reads fresh values from the shared storage, so two calls can
 * return different requests if storage changed between them.
 */
public class CommonBuilderImpl implements ICommonBuilder {
    private static final String TAG = "CommonBuilderImpl";

    public CommonBuilderImpl() {
    }

    /**
     * Client type, language, network type and SDK version are fixed, so the same network type is
     * sent whatever connection the device has. App version, OS version, model and device id are
     * read at call time from the context and Build, and the model is logged on every call.
     */
    @Override
    public Base.MobileBase buildEntity() {
        MyLogger.getLogger("CommonBuilderImpl").d(" CommonBuilderImpl Product Model: " + Build.MODEL + "," + Build.VERSION.RELEASE);
        // The global storage must already hold a context, because both the app version and the
        // device id are read through it.
        Context context = LCChatConfig.LCChatGlobalStorage.getInstance().getContext();
        Base.MobileBase.Builder builder = Base.MobileBase.newBuilder()
                .setClientType(com.cmcc.selrilin.proto.common.Enum.EClientType.ANDROID)
                .setLanguageType(com.cmcc.selrilin.proto.common.Enum.ELanguageType.ENGLISH)
                .setNetType(com.cmcc.selrilin.proto.common.Enum.ENetworkType.M4G)
                .setSdkVersion("2.0.0")
                .setVersion(PackageUtil.getVersionName(context))
                .setOsVersion(Build.VERSION.RELEASE)
                .setDeviceModel(Build.MODEL)
                .setDeviceId(LCNetworkUtil.getImei(context));
        return builder.build();
    }


    /**
     * Unlike the login requests, this carries no base device info, only the user id and the token
     * currently held in UserInfoSP, which is sent as the old token.
     */
    @Override
    public User.RefreshTokenRequest buildRefreshTokenRequest() {
        String token = UserInfoSP.getToken();
        User.RefreshTokenRequest.Builder request = User.RefreshTokenRequest.newBuilder()
                .setUserId(getUserId())
                .setOldToken(token);
        MyLogger.getLogger(TAG).d("CommonBuilderImpl buildRefreshTokenRequest userId:" + request.getUserId());
        return request.build();
    }

    /**
     * If reading the credentials or encrypting throws, the exception is only printed. The setters
     * run in order, so the phone may be set while password and base info stay unset, and that
     * partly filled request is still returned.
     */
    @Override
    public Connector.LoginByPasswdRequest buildLoginByPasswdRequest() {
        Connector.LoginByPasswdRequest.Builder loginRequestBuilder = Connector.LoginByPasswdRequest.newBuilder();
        try {
            loginRequestBuilder
                    .setPhone(LCChatConfig.LCChatGlobalStorage.getInstance().getLoginUserName())
                    .setPassword(DESEncrypt_iv.encrypt(LCChatConfig.LCChatGlobalStorage.getInstance().getLoginPassWord()))
                    .setBaseInfo(buildEntity());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return loginRequestBuilder.build();
    }

    /**
     * The stored login password field is reused as the SMS verify code, so callers put the code
     * there before choosing SMS login. Unlike the password variant, nothing here catches
     * exceptions.
     */
    @Override
    public Connector.LoginBySmsRequest buildLoginBySmsRequest() {
        Connector.LoginBySmsRequest.Builder loginBySmsRequest = Connector.LoginBySmsRequest.newBuilder()
                .setPhone(LCChatConfig.LCChatGlobalStorage.getInstance().getLoginUserName())
                .setVerifyCode(LCChatConfig.LCChatGlobalStorage.getInstance().getLoginPassWord())
                .setBaseInfo(buildEntity());
        return loginBySmsRequest.build();
    }

    /**
     * The user id from getUserId is paired with the token from UserInfoSP, and getUserId can throw
     * when neither source holds a usable id.
     */
    @Override
    public Connector.LoginByTokenRequest buildLoginByTokenRequest() {

        String token = UserInfoSP.getToken();
        Connector.LoginByTokenRequest.Builder loginByTokenRequestBuilder = Connector.LoginByTokenRequest.newBuilder()
                .setUserId(getUserId())
                .setToken(token)
                .setBaseInfo(buildEntity());
        MyLogger.getLogger(TAG).d("CommonBuilderImpl buildLoginByTokenRequest UserId:" + loginByTokenRequestBuilder.getUserId());

        return loginByTokenRequestBuilder.build();
    }

    /**
     * The unified token is read from the login password field of global storage, the same slot the
     * password and SMS logins read.
     */
    @Override
    public Connector.LoginByUnifiedRequest buildLoginByUnifiedRequest() {

        String token = LCChatConfig.LCChatGlobalStorage.getInstance().getLoginPassWord();
        Connector.LoginByUnifiedRequest.Builder loginByTokenRequestBuilder = Connector.LoginByUnifiedRequest.newBuilder()
                .setUnifiedToken(token)
                .setBaseInfo(buildEntity());
        MyLogger.getLogger(TAG).d("CommonBuilderImpl buildLoginByUnifiedRequest");

        return loginByTokenRequestBuilder.build();
    }


    /**
     * This sends an empty message, so the logout meaning rests on the LOGOUT type that LCDirector
     * puts on the wrapping SessionRequest.
     */
    @Override
    public Connector.LogoutRequest buildLogoutRequest() {
        Connector.LogoutRequest.Builder buillder = Connector.LogoutRequest.newBuilder();
        return buillder.build();
    }

    /**
     * msgId is placed in the ping as given, and generated protobuf setters reject null with a
     * NullPointerException.
     */
    @Override
    public Connector.PingRequest buildPingRequest(String msgId) {
        Connector.PingRequest.Builder builder = Connector.PingRequest.newBuilder();
        builder.setMsgId(msgId);
        return builder.build();
    }

    // Falls back to the stored user id when no logged-in user id is set.
    private long getUserId() {
        // Zero is treated as "no logged-in id". The stored string is then parsed, and
        // Long.parseLong throws NumberFormatException if it is null or not a number, for example
        // "abc".
        long cUserId = LCChatConfig.LCChatGlobalStorage.getInstance().getLoginedUserId();
        if (cUserId == 0) {
            String llUserId = UserInfoSP.getUserId();

            cUserId = Long.parseLong(llUserId);
        }
        return cUserId;
    }
}
