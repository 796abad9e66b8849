/*
 * Sends one unary request to the connector through LCGrpcManager's shared instance, either
 * blocking with a deadline or handing the reply to an observer. On the blocking path any ret other
 * than OK becomes an LCException, so callers of sendUnaryRequest only ever get envelopes whose ret
 * is OK.
 */
package com.evrerel.ercs.tech.net.grpc;

import com.cmcc.selrilin.proto.common.ErrorCode;
import com.cmcc.selrilin.proto.outer.Connector;
import com.evrerel.ercs.tech.net.grpc.core.LCGrpcManager;
import com.evrerel.ercs.tech.net.grpc.entity.LCException;

import io.grpc.stub.StreamObserver;

/**
 * Base of the service managers: sends a unary request over the connector and turns a failed
 * envelope (no channel, timeout, server refusal) into an LCException.
 */
public class BaseClient {

    public static Connector.UnaryResponse sendUnaryRequest(Connector.UnaryRequest request) throws LCException {
        // Uses LCGrpcManager.TIMEOUT as the deadline.
        return sendUnaryRequest(request, LCGrpcManager.TIMEOUT);
    }

    /**
     * @param timeout deadline in seconds
     */
    public static Connector.UnaryResponse sendUnaryRequest(Connector.UnaryRequest request, int timeout) throws LCException {
        Connector.UnaryResponse response = LCGrpcManager.getInstance().sendUnaryRequestWithDeadline(request, timeout);
        // For a non-OK ret, the exception's code is the enum's number and its description is the
        // constant's name.
        if (response.getRet() != ErrorCode.EErrorCode.OK) {
            throw new LCException(response.getRet().getNumber(), response.getRet().name());
        }
        return response;
    }

    /**
     * Sends without waiting; the observer gets the response or the error.
     */
    public static void sendAsyncUnaryRequest(Connector.UnaryRequest request, StreamObserver<Connector.UnaryResponse> observer) {
        // This path makes no getRet check, unlike the blocking one.
        LCGrpcManager.getInstance().sendAynClientStreamRequest(request, observer);
    }
}
