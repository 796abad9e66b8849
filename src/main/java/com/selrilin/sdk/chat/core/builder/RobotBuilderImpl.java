/*
 * Wraps an auto-reply request for the robot service in a Connector unary request, sending the
 * logged-in user name as sender and the given content. buildUnaryRequest serializes the payload
 * from buildAutoReplyRequest into the request's data field.
 */
package com.selrilin.sdk.chat.core.builder;

import com.cmcc.selrilin.proto.outer.Connector;
import com.cmcc.selrilin.proto.outer.Robot;
import com.evrerel.ercs.tech.net.grpc.builder.ILCBuilder;
import com.evrerel.ercs.tech.net.grpc.entity.LCChatConfig;

public class RobotBuilderImpl implements ILCBuilder {
    private String service_name = "selrilin-robot";
    private String content;
    private String methodName;

    public RobotBuilderImpl(String methodName, String content) {
        this.content = content;
        this.methodName = methodName;
    }

    /**
     * Unlike the push builder, the user name goes out as text, so it need not be numeric.
     */
    public Robot.AutoReplyRequest buildAutoReplyRequest() {
        Robot.AutoReplyRequest.Builder autoReplyRequest = Robot.AutoReplyRequest.newBuilder()
                .setFromUsername(LCChatConfig.LCChatGlobalStorage.getInstance().getLoginUserName())
                .setContent(content);
        return autoReplyRequest.build();
    }

    @Override
    public Connector.UnaryRequest buildUnaryRequest() {
        Connector.UnaryRequest request = null;
        // Only autoReply yields a request; any other name returns null, and a null name throws
        // NullPointerException.
        switch (methodName) {
            case "autoReply":
                request = Connector.UnaryRequest.newBuilder().setServiceName(service_name).setMethodName(methodName).setData(buildAutoReplyRequest().toByteString()).build();
                break;
            default:
                break;
        }
        return request;
    }
}
