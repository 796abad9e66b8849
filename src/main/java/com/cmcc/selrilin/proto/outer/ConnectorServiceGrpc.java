/*
 * Exposes a second remote service with two RPCs over Connector protobuf-lite messages: one unary
 * request and reply, and one bidirectional stream of session requests and notifications. Static
 * descriptors fix each RPC's full name and encoding and are shared by the server base class, the
 * client stubs and the service descriptor. On the server, bindService wraps each method in a
 * MethodHandlers with an id. The unary id is served by the request-taking invoke and the streaming
 * id by the observer-taking invoke. Clients can open the stream only from the callback stub, since
 * the blocking and future stubs expose just the unary RPC.
 */
package com.cmcc.selrilin.proto.outer;

import io.grpc.stub.ClientCalls;
import io.grpc.stub.ServerCalls;

public class ConnectorServiceGrpc {

  private ConnectorServiceGrpc() {}

  /**
   * Must equal the service part of both full method names below, for example
   * outer.grpc.ConnectorService/SendSessionRequest.
   */
  public static final String SERVICE_NAME = "outer.grpc.ConnectorService";

  public static final io.grpc.MethodDescriptor<Connector.UnaryRequest,
      Connector.UnaryResponse> METHOD_SEND_UNARY_REQUEST =
      io.grpc.MethodDescriptor.<Connector.UnaryRequest, Connector.UnaryResponse>create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          io.grpc.MethodDescriptor.generateFullMethodName(
              "outer.grpc.ConnectorService", "SendUnaryRequest"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(Connector.UnaryRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(Connector.UnaryResponse.getDefaultInstance()));
  /**
   * BIDI_STREAMING lets each side send any number of messages on one call, in any order relative
   * to each other. Requests are SessionRequest and the server's messages are SessionNotify.
   */
  public static final io.grpc.MethodDescriptor<Connector.SessionRequest,
      Connector.SessionNotify> METHOD_SEND_SESSION_REQUEST =
      io.grpc.MethodDescriptor.<Connector.SessionRequest, Connector.SessionNotify>create(
          io.grpc.MethodDescriptor.MethodType.BIDI_STREAMING,
          io.grpc.MethodDescriptor.generateFullMethodName(
              "outer.grpc.ConnectorService", "SendSessionRequest"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(Connector.SessionRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(Connector.SessionNotify.getDefaultInstance()));

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static ConnectorServiceStub newStub(io.grpc.Channel channel) {
    return new ConnectorServiceStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static ConnectorServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    return new ConnectorServiceBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary and streaming output calls on the service
   */
  public static ConnectorServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    return new ConnectorServiceFutureStub(channel);
  }

  public static abstract class ConnectorServiceImplBase implements io.grpc.BindableService {

    public void sendUnaryRequest(Connector.UnaryRequest request,
        io.grpc.stub.StreamObserver<Connector.UnaryResponse> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(METHOD_SEND_UNARY_REQUEST, responseObserver);
    }

    /**
     * Returns the observer that receives the client's stream, while responseObserver carries
     * SessionNotify messages back. By default it closes the call with UNIMPLEMENTED and returns an
     * observer that drops whatever the client sends.
     */
    public io.grpc.stub.StreamObserver<Connector.SessionRequest> sendSessionRequest(
        io.grpc.stub.StreamObserver<Connector.SessionNotify> responseObserver) {
      return ServerCalls.asyncUnimplementedStreamingCall(METHOD_SEND_SESSION_REQUEST, responseObserver);
    }

    @java.lang.Override public io.grpc.ServerServiceDefinition bindService() {
      // The unary method goes through asyncUnaryCall and the session method through
      // asyncBidiStreamingCall. Swapping them would route a call to the invoke overload whose
      // switch lacks its id, which throws AssertionError.
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            METHOD_SEND_UNARY_REQUEST,
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Connector.UnaryRequest,
                Connector.UnaryResponse>(
                  this, METHODID_SEND_UNARY_REQUEST)))
          .addMethod(
            METHOD_SEND_SESSION_REQUEST,
            ServerCalls.asyncBidiStreamingCall(
              new MethodHandlers<
                Connector.SessionRequest,
                Connector.SessionNotify>(
                  this, METHODID_SEND_SESSION_REQUEST)))
          .build();
    }
  }

  public static final class ConnectorServiceStub extends io.grpc.stub.AbstractStub<ConnectorServiceStub> {
    private ConnectorServiceStub(io.grpc.Channel channel) {
      super(channel);
    }

    private ConnectorServiceStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected ConnectorServiceStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new ConnectorServiceStub(channel, callOptions);
    }

    public void sendUnaryRequest(Connector.UnaryRequest request,
        io.grpc.stub.StreamObserver<Connector.UnaryResponse> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(METHOD_SEND_UNARY_REQUEST, getCallOptions()), request, responseObserver);
    }

    /**
     * Opens the stream and returns the observer for sending SessionRequest messages. The caller
     * ends the sending side with onCompleted or onError, while replies and the final status arrive
     * on responseObserver.
     */
    public io.grpc.stub.StreamObserver<Connector.SessionRequest> sendSessionRequest(
        io.grpc.stub.StreamObserver<Connector.SessionNotify> responseObserver) {
      return ClientCalls.asyncBidiStreamingCall(
          getChannel().newCall(METHOD_SEND_SESSION_REQUEST, getCallOptions()), responseObserver);
    }
  }

  /**
   * Offers only the unary RPC; the bidirectional session has no blocking form here.
   */
  public static final class ConnectorServiceBlockingStub extends io.grpc.stub.AbstractStub<ConnectorServiceBlockingStub> {
    private ConnectorServiceBlockingStub(io.grpc.Channel channel) {
      super(channel);
    }

    private ConnectorServiceBlockingStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected ConnectorServiceBlockingStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new ConnectorServiceBlockingStub(channel, callOptions);
    }

    public Connector.UnaryResponse sendUnaryRequest(Connector.UnaryRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), METHOD_SEND_UNARY_REQUEST, getCallOptions(), request);
    }
  }

  /**
   * Likewise offers only the unary RPC, since a single future cannot carry the session's many
   * notifications.
   */
  public static final class ConnectorServiceFutureStub extends io.grpc.stub.AbstractStub<ConnectorServiceFutureStub> {
    private ConnectorServiceFutureStub(io.grpc.Channel channel) {
      super(channel);
    }

    private ConnectorServiceFutureStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected ConnectorServiceFutureStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new ConnectorServiceFutureStub(channel, callOptions);
    }

    public com.google.common.util.concurrent.ListenableFuture<Connector.UnaryResponse> sendUnaryRequest(
        Connector.UnaryRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(METHOD_SEND_UNARY_REQUEST, getCallOptions()), request);
    }
  }

  /**
   * Each id selects the invoke overload whose switch has its case: 0 goes to the request-taking
   * overload and 1 to the observer-taking one.
   */
  private static final int METHODID_SEND_UNARY_REQUEST = 0;
  private static final int METHODID_SEND_SESSION_REQUEST = 1;

  private static class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    private final ConnectorServiceImplBase serviceImpl;
    private final int methodId;

    public MethodHandlers(ConnectorServiceImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_SEND_UNARY_REQUEST:
          serviceImpl.sendUnaryRequest((Connector.UnaryRequest) request,
              (io.grpc.stub.StreamObserver<Connector.UnaryResponse>) responseObserver);
          break;
        default:
          throw new AssertionError();
      }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // Reached by streaming calls. The observer returned by the service is cast to
      // StreamObserver<Req>, which holds because this id is bound only with the
      // SessionRequest/SessionNotify descriptor.
      switch (methodId) {
        case METHODID_SEND_SESSION_REQUEST:
          return (io.grpc.stub.StreamObserver<Req>) serviceImpl.sendSessionRequest(
              (io.grpc.stub.StreamObserver<Connector.SessionNotify>) responseObserver);
        default:
          throw new AssertionError();
      }
    }
  }

  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    // Lists both descriptors under the service name, and bindService builds on it. An RPC added to
    // the service therefore needs a descriptor here, a handler entry in bindService and an id in
    // the MethodHandlers switch.
    return new io.grpc.ServiceDescriptor(SERVICE_NAME,
        METHOD_SEND_UNARY_REQUEST,
        METHOD_SEND_SESSION_REQUEST);
  }

}
