/*
 * Builds the connector's generic UnaryRequest envelope for one service method. The subclass
 * supplies the service name and a protobuf-lite builder, callers fill that builder, and
 * buildUnaryRequest serializes it into the envelope's data field. Static helpers read the
 * logged-in user's id and corporation id for builders to put into their messages.
 */
package com.evrerel.ercs.tech.net.grpc.builder;

import com.cmcc.selrilin.proto.outer.Connector;
import com.evrerel.ercs.tech.net.grpc.entity.LCChatConfig;
import com.evrerel.ercs.tech.net.grpc.utils.UserInfoSP;
import com.google.protobuf.GeneratedMessageLite;

/**
 * Builds the unary request for one method of a service: a subclass names the service and puts
 * the method's request builder in liteBuilder; callers fill it through getLiteBuilder.
 */
public abstract class BaseBuilder implements ILCBuilder {
    protected final String methodName;
    protected GeneratedMessageLite.Builder liteBuilder;

    protected BaseBuilder(String methodName) {
        this.methodName = methodName;
    }

    protected abstract String getServiceName();

    public GeneratedMessageLite.Builder getLiteBuilder() {
        return liteBuilder;
    }

    @Override
    public Connector.UnaryRequest buildUnaryRequest() {
        // A fresh envelope is built on each call, so the lite builder can be changed and the
        // request built again.
        Connector.UnaryRequest.Builder request = Connector.UnaryRequest.newBuilder()
                .setServiceName(getServiceName())
                .setMethodName(methodName);
        // Without a lite builder the data field stays unset, and the request carries only the
        // service and method names.
        if (liteBuilder != null) {
            request.setData(liteBuilder.build().toByteString());
        }
        return request.build();
    }

    /**
     * The logged-in user's id.
     */
    public static long getUserId() {
        // Goes through getLoginedUserId, so this is 0 when no user id is stored.
        return LCChatConfig.LCChatGlobalStorage.getInstance().getLoginedUserId();
    }

    /**
     * The corporation the user logged in to (stored under "corpId").
     */
    public static long getCorpId() {
        return UserInfoSP.getLong("corpId");
    }
}
