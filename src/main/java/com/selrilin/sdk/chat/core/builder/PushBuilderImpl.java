/*
 * Turns a method name into a Connector unary request for the push service, whose data field holds
 * a serialized protobuf payload. buildUnaryRequest picks buildSetTokenRequest or
 * buildClearTokenRequest by that name, and both builders read the logged-in user name from the
 * global chat storage as the user id. The four-argument constructor supplies the token, app secret
 * and package name that setToken needs, while the one-argument form leaves them null and suits
 * only clearToken.
 */
package com.selrilin.sdk.chat.core.builder;

import com.cmcc.selrilin.proto.outer.Connector;
import com.cmcc.selrilin.proto.outer.Push;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.net.grpc.builder.ILCBuilder;
import com.evrerel.ercs.tech.net.grpc.entity.LCChatConfig;

public class PushBuilderImpl implements ILCBuilder {
    private MyLogger Logger = MyLogger.getLogger(PushBuilderImpl.class.getName());
    private String service_name = "selrilin-push";
    private String regId;
    private String pushAppSecret;
    private String packName;
    private String methodName;

    public PushBuilderImpl(String methodName) {
        this.methodName = methodName;
    }

    public PushBuilderImpl(String methodName, String regId, String pushAppSecret, String packName) {
        this.methodName = methodName;
        this.regId = regId;
        this.pushAppSecret = pushAppSecret;
        this.packName = packName;
    }

    /**
     * The login user name must be a decimal number, since Long.valueOf throws
     * NumberFormatException otherwise; generated protobuf setters also reject null, so regId,
     * pushAppSecret and packName must come from the four-argument constructor.
     */
    public Push.SetTokenRequest buildSetTokenRequest() {
        Push.SetTokenRequest.Builder setTokenRequest = Push.SetTokenRequest.newBuilder()
                .setUserId(Long.valueOf(LCChatConfig.LCChatGlobalStorage.getInstance().getLoginUserName()))
                .setPushType(Push.EPushType.XIAO_MI)
                .setAndroidAppsecret(pushAppSecret)
                .setAndroidPackageName(packName)
                .setAndroidToken(regId);
        return setTokenRequest.build();
    }

    /**
     * Carries only the user id, so it works after either constructor.
     */
    public Push.ClearTokenRequest buildClearTokenRequest() {
        Push.ClearTokenRequest.Builder clearTokenRequest = Push.ClearTokenRequest.newBuilder()
                .setUserId(Long.valueOf(LCChatConfig.LCChatGlobalStorage.getInstance().getLoginUserName()));
        return clearTokenRequest.build();
    }

    @Override
    public Connector.UnaryRequest buildUnaryRequest() {
        Connector.UnaryRequest request = null;
        // A null method name makes this switch throw NullPointerException; any name other than
        // setToken or clearToken reaches default and the method returns null.
        switch (methodName) {
            case "setToken":
                request = Connector.UnaryRequest.newBuilder().setServiceName(service_name).setMethodName(methodName).setData(buildSetTokenRequest().toByteString()).build();
                break;
            case "clearToken":
                request = Connector.UnaryRequest.newBuilder().setServiceName(service_name).setMethodName(methodName).setData(buildClearTokenRequest().toByteString()).build();
                break;
            default:
                break;
        }
        return request;
    }
}
