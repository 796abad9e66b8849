/*
 * Provides client and server bindings for one unary RPC, which sends an UploadUserActionRequest
 * and gets back an UploadUserActionResponse, both encoded with protobuf-lite marshallers. A client
 * builds one of three stubs on a Channel: callback, blocking or ListenableFuture. Each stub turns
 * a call into a new ClientCall built from the shared method descriptor. A server subclasses the
 * abstract base, overrides the handler and registers it through bindService, which routes incoming
 * calls through MethodHandlers by integer id. The descriptor, the id and getServiceDescriptor must
 * stay in step for the binding to build.
 */
package com.cmcc.selrilin.proto.outer;

import static io.grpc.MethodDescriptor.generateFullMethodName;
import static io.grpc.stub.ClientCalls.asyncUnaryCall;
import static io.grpc.stub.ClientCalls.blockingUnaryCall;
import static io.grpc.stub.ClientCalls.futureUnaryCall;
import static io.grpc.stub.ServerCalls.asyncUnaryCall;
import static io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall;

/**
 * Holds only static members and nested types; the private constructor blocks instances.
 */
public class ProvdataServiceGrpc {

  private ProvdataServiceGrpc() {}

  /**
   * Must equal the literal passed to generateFullMethodName below, because servers and clients
   * match calls by the full path "outer.provdata.ProvdataService/UploadUserAction".
   */
  public static final String SERVICE_NAME = "outer.provdata.ProvdataService";

  // Static method descriptors that strictly reflect the proto.
  public static final io.grpc.MethodDescriptor<com.cmcc.selrilin.proto.outer.Provdata.UploadUserActionRequest,
      com.cmcc.selrilin.proto.outer.Provdata.UploadUserActionResponse> METHOD_UPLOAD_USER_ACTION =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              "outer.provdata.ProvdataService", "UploadUserAction"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
              com.cmcc.selrilin.proto.outer.Provdata.UploadUserActionRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
              com.cmcc.selrilin.proto.outer.Provdata.UploadUserActionResponse.getDefaultInstance()));

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static ProvdataServiceStub newStub(io.grpc.Channel channel) {
    // Every call returns a new stub on the given channel with default CallOptions; stubs are
    // cheap, and the channel can be shared among them.
    return new ProvdataServiceStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static ProvdataServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    return new ProvdataServiceBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary and streaming output calls on the service
   */
  public static ProvdataServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    return new ProvdataServiceFutureStub(channel);
  }

  /**
   * Server-side base: a subclass overrides uploadUserAction and is handed to a server builder,
   * which calls bindService to get the routing table.
   */
  public static abstract class ProvdataServiceImplBase implements io.grpc.BindableService {

    public void uploadUserAction(com.cmcc.selrilin.proto.outer.Provdata.UploadUserActionRequest request,
        io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Provdata.UploadUserActionResponse> responseObserver) {
      // Without an override the call ends at once with status UNIMPLEMENTED, so the client gets an
      // error rather than waiting for a reply.
      asyncUnimplementedUnaryCall(METHOD_UPLOAD_USER_ACTION, responseObserver);
    }

    @java.lang.Override public io.grpc.ServerServiceDefinition bindService() {
      // Pairs the descriptor with a handler carrying METHODID_UPLOAD_USER_ACTION. At build time
      // the builder checks that every method listed by getServiceDescriptor has a handler, so a
      // descriptor entry without a matching addMethod fails when the service is bound.
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            METHOD_UPLOAD_USER_ACTION,
            asyncUnaryCall(
              new MethodHandlers<
                com.cmcc.selrilin.proto.outer.Provdata.UploadUserActionRequest,
                com.cmcc.selrilin.proto.outer.Provdata.UploadUserActionResponse>(
                  this, METHODID_UPLOAD_USER_ACTION)))
          .build();
    }
  }

  /**
   * Callback stub: AbstractStub keeps the channel and CallOptions, and calls such as
   * withDeadlineAfter return copies made through build, leaving this instance unchanged.
   */
  public static final class ProvdataServiceStub extends io.grpc.stub.AbstractStub<ProvdataServiceStub> {
    private ProvdataServiceStub(io.grpc.Channel channel) {
      super(channel);
    }

    private ProvdataServiceStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected ProvdataServiceStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new ProvdataServiceStub(channel, callOptions);
    }

    public void uploadUserAction(com.cmcc.selrilin.proto.outer.Provdata.UploadUserActionRequest request,
        io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Provdata.UploadUserActionResponse> responseObserver) {
      // Starts the call and returns at once; the response arrives through onNext followed by
      // onCompleted, or a failure through onError.
      asyncUnaryCall(
          getChannel().newCall(METHOD_UPLOAD_USER_ACTION, getCallOptions()), request, responseObserver);
    }
  }

  public static final class ProvdataServiceBlockingStub extends io.grpc.stub.AbstractStub<ProvdataServiceBlockingStub> {
    private ProvdataServiceBlockingStub(io.grpc.Channel channel) {
      super(channel);
    }

    private ProvdataServiceBlockingStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected ProvdataServiceBlockingStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new ProvdataServiceBlockingStub(channel, callOptions);
    }

    public com.cmcc.selrilin.proto.outer.Provdata.UploadUserActionResponse uploadUserAction(com.cmcc.selrilin.proto.outer.Provdata.UploadUserActionRequest request) {
      // Blocks the calling thread until the server replies; a non-OK status is thrown as
      // StatusRuntimeException instead of being returned.
      return blockingUnaryCall(
          getChannel(), METHOD_UPLOAD_USER_ACTION, getCallOptions(), request);
    }
  }

  public static final class ProvdataServiceFutureStub extends io.grpc.stub.AbstractStub<ProvdataServiceFutureStub> {
    private ProvdataServiceFutureStub(io.grpc.Channel channel) {
      super(channel);
    }

    private ProvdataServiceFutureStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected ProvdataServiceFutureStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new ProvdataServiceFutureStub(channel, callOptions);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.cmcc.selrilin.proto.outer.Provdata.UploadUserActionResponse> uploadUserAction(
        com.cmcc.selrilin.proto.outer.Provdata.UploadUserActionRequest request) {
      // Returns at once; the future completes with the response or fails with the call's status,
      // and cancelling the future cancels the call.
      return futureUnaryCall(
          getChannel().newCall(METHOD_UPLOAD_USER_ACTION, getCallOptions()), request);
    }
  }

  /**
   * Index that MethodHandlers uses to pick the target method; it only has to be unique within this
   * class.
   */
  private static final int METHODID_UPLOAD_USER_ACTION = 0;

  /**
   * One adapter type covers every call shape, but bindService wraps it only with
   * ServerCalls.asyncUnaryCall, so only the unary invoke is reached for this service.
   */
  private static class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    private final ProvdataServiceImplBase serviceImpl;
    private final int methodId;

    public MethodHandlers(ProvdataServiceImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The unchecked casts hold because bindService creates a handler with this id only beside
      // the upload descriptor, whose marshallers produce these exact types.
      switch (methodId) {
        case METHODID_UPLOAD_USER_ACTION:
          serviceImpl.uploadUserAction((com.cmcc.selrilin.proto.outer.Provdata.UploadUserActionRequest) request,
              (io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Provdata.UploadUserActionResponse>) responseObserver);
          break;
        default:
          // Reached only for an id with no case; bindService never passes one.
          throw new AssertionError();
      }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // No streaming method exists here, so every id falls through to the assertion.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    // Builds a fresh descriptor on each call, listing the single method; bindService uses it as
    // the set of methods the server must bind.
    return new io.grpc.ServiceDescriptor(SERVICE_NAME, METHOD_UPLOAD_USER_ACTION);
  }
}
