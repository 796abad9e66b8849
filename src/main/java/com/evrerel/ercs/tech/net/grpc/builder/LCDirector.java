/*
 * Wraps messages made by an ICommonBuilder into SessionRequest envelopes. Each envelope gets a
 * type tag and holds the inner message serialized to bytes as its data, so the receiver must read
 * the type to know how to parse the data. Every construct method returns null for a null builder
 * instead of throwing, so callers have to check the result.
 */
package com.evrerel.ercs.tech.net.grpc.builder;

import android.os.Build;

import com.cmcc.selrilin.proto.outer.Connector;
import com.evrerel.ercs.tech.log.MyLogger;

public class LCDirector {
    private static final String TAG = "LCDirector";
    public static final String APP_NAME = "yunqixin";


    public static String getOSVersion() {
        return Build.VERSION.RELEASE;
    }


    /**
     * Unlike the other construct methods, this adds no envelope and returns the builder's
     * UnaryRequest as it is.
     */
    public static Connector.UnaryRequest constructUnaryRequest(ILCBuilder builder) {
        Connector.UnaryRequest unaryRequest = null;
        if (builder != null) {
            return builder.buildUnaryRequest();
        }
        return unaryRequest;
    }

    /**
     * Only the four login kinds handled below produce a request. Any other number is logged as an
     * error and null is returned. loginType is dereferenced only when loginBuilder is non-null,
     * and in that case a null loginType throws NullPointerException.
     */
    public static Connector.SessionRequest constructLoginRequest(ICommonBuilder loginBuilder, Connector.SessionRequest.ESessionRequestType loginType) {
        Connector.SessionRequest request = null;
        if (loginBuilder != null) {

            // Dispatch on the numeric value of the login type
            switch (loginType.getNumber()) {
                // The type written into the envelope comes from this case, not from loginType, so
                // the case labels and the enum constants must stay in step.
                case 0:
                    request = Connector.SessionRequest.newBuilder()
                            .setType(Connector.SessionRequest.ESessionRequestType.LOGIN_BY_PASSWD)
                            .setData(loginBuilder.buildLoginByPasswdRequest().toByteString())
                            .build();
                    break;
                case 1:
                    request = Connector.SessionRequest.newBuilder()
                            .setType(Connector.SessionRequest.ESessionRequestType.LOGIN_BY_SMS)
                            .setData(loginBuilder.buildLoginBySmsRequest().toByteString())
                            .build();
                    break;
                case 2:
                    request = Connector.SessionRequest.newBuilder()
                            .setType(Connector.SessionRequest.ESessionRequestType.LOGIN_BY_TOKEN)
                            .setData(loginBuilder.buildLoginByTokenRequest().toByteString())
                            .build();
                    break;
                // Numbers 3 and 4 have no case and fall through to the default branch.
                case 5:
                    request = Connector.SessionRequest.newBuilder()
                            .setType(Connector.SessionRequest.ESessionRequestType.LOGIN_BY_UNIFIED)
                            .setData(loginBuilder.buildLoginByUnifiedRequest().toByteString())
                            .build();
                    break;
                default:
                    MyLogger.getLogger(TAG).e("Illegal  type:" + loginType);
                    break;
            }
        }
        return request;
    }

    /**
     * The data is the serialized empty LogoutRequest, so the envelope's meaning rests on the
     * LOGOUT type alone.
     */
    public static Connector.SessionRequest constructLogoutRequest(ICommonBuilder builder) {
        return builder != null ? Connector.SessionRequest.newBuilder()
                .setType(Connector.SessionRequest.ESessionRequestType.LOGOUT)
                .setData(builder.buildLogoutRequest().toByteString())
                .build() : null;
    }

    /**
     * msgId goes into the inner PingRequest, not into the envelope.
     */
    public static Connector.SessionRequest constructPingRequest(ICommonBuilder builder, String msgId) {
        return builder != null ? Connector.SessionRequest.newBuilder()
                .setType(Connector.SessionRequest.ESessionRequestType.PING)
                .setData(builder.buildPingRequest(msgId).toByteString())
                .build() : null;
    }
}
