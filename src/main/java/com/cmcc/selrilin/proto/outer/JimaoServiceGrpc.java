/*
 * Declares the client and server plumbing for the gRPC service "outer.jimao.JimaoService", which
 * has two unary methods, ReadJimao and GetJimaoStatus. Callers get a callback, blocking or
 * ListenableFuture stub from the static factories. Each stub method opens a call on its Channel
 * using the shared method descriptor and the stub's call options. On the server, an implementation
 * subclasses the abstract base and overrides the methods. bindService pairs each descriptor with a
 * MethodHandlers instance that carries an integer id, and that id routes each incoming request
 * back to the overridden method, so the descriptors, the ids, the switch cases and
 * getServiceDescriptor must all name the same methods.
 */
package com.cmcc.selrilin.proto.outer;

import static io.grpc.MethodDescriptor.generateFullMethodName;
import static io.grpc.stub.ClientCalls.asyncUnaryCall;
import static io.grpc.stub.ClientCalls.blockingUnaryCall;
import static io.grpc.stub.ClientCalls.futureUnaryCall;
import static io.grpc.stub.ServerCalls.asyncUnaryCall;
import static io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall;

public class JimaoServiceGrpc {

  /**
   * The constructor is private because the class only holds static members and nested types, so it
   * is never instantiated.
   */
  private JimaoServiceGrpc() {}

  /**
   * getServiceDescriptor uses this name, and the method descriptors below repeat the same literal,
   * so renaming the service means changing all of them together.
   */
  public static final String SERVICE_NAME = "outer.jimao.JimaoService";

  // Static method descriptors that strictly reflect the proto.
  public static final io.grpc.MethodDescriptor<com.cmcc.selrilin.proto.outer.Jimao.ReadJimaoRequest,
      com.cmcc.selrilin.proto.outer.Jimao.ReadJimaoResponse> METHOD_READ_JIMAO =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              "outer.jimao.JimaoService", "ReadJimao"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
              com.cmcc.selrilin.proto.outer.Jimao.ReadJimaoRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
              com.cmcc.selrilin.proto.outer.Jimao.ReadJimaoResponse.getDefaultInstance()));
  /**
   * Like the ReadJimao descriptor, this is a unary method whose full name is
   * "outer.jimao.JimaoService/GetJimaoStatus". Its protobuf-lite marshallers parse incoming bytes
   * using each message's default instance as the prototype.
   */
  public static final io.grpc.MethodDescriptor<com.cmcc.selrilin.proto.outer.Jimao.GetJimaoStatusRequest,
      com.cmcc.selrilin.proto.outer.Jimao.GetJimaoStatusResponse> METHOD_GET_JIMAO_STATUS =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              "outer.jimao.JimaoService", "GetJimaoStatus"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
              com.cmcc.selrilin.proto.outer.Jimao.GetJimaoStatusRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
              com.cmcc.selrilin.proto.outer.Jimao.GetJimaoStatusResponse.getDefaultInstance()));

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static JimaoServiceStub newStub(io.grpc.Channel channel) {
    // The stub starts with default CallOptions; calling a with-method such as withDeadlineAfter
    // returns a copy made through build and leaves this stub unchanged.
    return new JimaoServiceStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static JimaoServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // The channel is handled as in newStub, but each call blocks the calling thread until the
    // response or an error arrives.
    return new JimaoServiceBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary and streaming output calls on the service
   */
  public static JimaoServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Each call returns at once, and the response is delivered later by completing the returned
    // future.
    return new JimaoServiceFutureStub(channel);
  }

  /**
   * Server-side base: subclass it, override the methods to serve, and register the instance with a
   * server, which calls bindService to learn how to route requests.
   */
  public static abstract class JimaoServiceImplBase implements io.grpc.BindableService {

    /**
     * <pre>
     * 读本命的一系列接口
     * </pre>
     */
    public void readJimao(com.cmcc.selrilin.proto.outer.Jimao.ReadJimaoRequest request,
        io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Jimao.ReadJimaoResponse> responseObserver) {
      // Without an override, the call answers the client with an UNIMPLEMENTED status through the
      // observer instead of throwing.
      asyncUnimplementedUnaryCall(METHOD_READ_JIMAO, responseObserver);
    }

    /**
     * This has the same default as readJimao: it returns UNIMPLEMENTED until a subclass overrides
     * it.
     */
    public void getJimaoStatus(com.cmcc.selrilin.proto.outer.Jimao.GetJimaoStatusRequest request,
        io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Jimao.GetJimaoStatusResponse> responseObserver) {
      asyncUnimplementedUnaryCall(METHOD_GET_JIMAO_STATUS, responseObserver);
    }

    @java.lang.Override public io.grpc.ServerServiceDefinition bindService() {
      // Each addMethod wraps a MethodHandlers in a unary server handler. The id given here (0 for
      // ReadJimao, 1 for GetJimaoStatus) selects the case in MethodHandlers.invoke, so swapping
      // ids would send requests to the wrong method and break the casts there.
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            METHOD_READ_JIMAO,
            asyncUnaryCall(
              new MethodHandlers<
                com.cmcc.selrilin.proto.outer.Jimao.ReadJimaoRequest,
                com.cmcc.selrilin.proto.outer.Jimao.ReadJimaoResponse>(
                  this, METHODID_READ_JIMAO)))
          .addMethod(
            METHOD_GET_JIMAO_STATUS,
            asyncUnaryCall(
              new MethodHandlers<
                com.cmcc.selrilin.proto.outer.Jimao.GetJimaoStatusRequest,
                com.cmcc.selrilin.proto.outer.Jimao.GetJimaoStatusResponse>(
                  this, METHODID_GET_JIMAO_STATUS)))
          .build();
    }
  }

  /**
   * Callback-style client: methods return at once and report the response, or a failure, through
   * the supplied StreamObserver.
   */
  public static final class JimaoServiceStub extends io.grpc.stub.AbstractStub<JimaoServiceStub> {
    private JimaoServiceStub(io.grpc.Channel channel) {
      super(channel);
    }

    private JimaoServiceStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls this when options change, so every derived stub shares the channel but
     * carries its own CallOptions.
     */
    @java.lang.Override
    protected JimaoServiceStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new JimaoServiceStub(channel, callOptions);
    }

    /**
     * <pre>
     * 读本命的一系列接口
     * </pre>
     */
    public void readJimao(com.cmcc.selrilin.proto.outer.Jimao.ReadJimaoRequest request,
        io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Jimao.ReadJimaoResponse> responseObserver) {
      // A new ClientCall is created for each invocation; it sends the single request and
      // half-closes. The observer then receives onNext followed by onCompleted, or onError.
      asyncUnaryCall(
          getChannel().newCall(METHOD_READ_JIMAO, getCallOptions()), request, responseObserver);
    }

    public void getJimaoStatus(com.cmcc.selrilin.proto.outer.Jimao.GetJimaoStatusRequest request,
        io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Jimao.GetJimaoStatusResponse> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(METHOD_GET_JIMAO_STATUS, getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Blocking client: methods return the response directly, and a failed call is thrown as a
   * StatusRuntimeException.
   */
  public static final class JimaoServiceBlockingStub extends io.grpc.stub.AbstractStub<JimaoServiceBlockingStub> {
    private JimaoServiceBlockingStub(io.grpc.Channel channel) {
      super(channel);
    }

    private JimaoServiceBlockingStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected JimaoServiceBlockingStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new JimaoServiceBlockingStub(channel, callOptions);
    }

    /**
     * <pre>
     * 读本命的一系列接口
     * </pre>
     */
    public com.cmcc.selrilin.proto.outer.Jimao.ReadJimaoResponse readJimao(com.cmcc.selrilin.proto.outer.Jimao.ReadJimaoRequest request) {
      // This passes the channel and descriptor instead of a ready-made call, so the helper creates
      // the call itself and waits for it on this thread.
      return blockingUnaryCall(
          getChannel(), METHOD_READ_JIMAO, getCallOptions(), request);
    }

    public com.cmcc.selrilin.proto.outer.Jimao.GetJimaoStatusResponse getJimaoStatus(com.cmcc.selrilin.proto.outer.Jimao.GetJimaoStatusRequest request) {
      return blockingUnaryCall(
          getChannel(), METHOD_GET_JIMAO_STATUS, getCallOptions(), request);
    }
  }

  /**
   * Future-style client: each method returns a Guava ListenableFuture that completes with the
   * response or fails with the call's error.
   */
  public static final class JimaoServiceFutureStub extends io.grpc.stub.AbstractStub<JimaoServiceFutureStub> {
    private JimaoServiceFutureStub(io.grpc.Channel channel) {
      super(channel);
    }

    private JimaoServiceFutureStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected JimaoServiceFutureStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new JimaoServiceFutureStub(channel, callOptions);
    }

    /**
     * <pre>
     * 读本命的一系列接口
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<com.cmcc.selrilin.proto.outer.Jimao.ReadJimaoResponse> readJimao(
        com.cmcc.selrilin.proto.outer.Jimao.ReadJimaoRequest request) {
      // Cancelling the returned future also cancels the underlying call.
      return futureUnaryCall(
          getChannel().newCall(METHOD_READ_JIMAO, getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.cmcc.selrilin.proto.outer.Jimao.GetJimaoStatusResponse> getJimaoStatus(
        com.cmcc.selrilin.proto.outer.Jimao.GetJimaoStatusRequest request) {
      return futureUnaryCall(
          getChannel().newCall(METHOD_GET_JIMAO_STATUS, getCallOptions()), request);
    }
  }

  /**
   * These ids are used only inside this class to pick a case in MethodHandlers.invoke; each must
   * be distinct and must match the value passed in bindService.
   */
  private static final int METHODID_READ_JIMAO = 0;
  private static final int METHODID_GET_JIMAO_STATUS = 1;

  /**
   * A single adapter class implements all four gRPC handler shapes so that one type can back any
   * method kind. bindService only wraps it with the unary helper, so only the invoke that takes a
   * request is reached.
   */
  private static class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    private final JimaoServiceImplBase serviceImpl;
    private final int methodId;

    public MethodHandlers(JimaoServiceImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // This dispatches on the id fixed at construction. The unchecked casts hold because
      // bindService pairs each id with the descriptor whose request and response types match.
      switch (methodId) {
        case METHODID_READ_JIMAO:
          serviceImpl.readJimao((com.cmcc.selrilin.proto.outer.Jimao.ReadJimaoRequest) request,
              (io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Jimao.ReadJimaoResponse>) responseObserver);
          break;
        case METHODID_GET_JIMAO_STATUS:
          serviceImpl.getJimaoStatus((com.cmcc.selrilin.proto.outer.Jimao.GetJimaoStatusRequest) request,
              (io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Jimao.GetJimaoStatusResponse>) responseObserver);
          break;
        default:
          // This is reached only for an id that bindService never assigns.
          throw new AssertionError();
      }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The service has no streaming methods, so no id has a case here and any call throws
      // AssertionError.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * This builds a new descriptor on each call, listing both methods under SERVICE_NAME;
   * bindService uses it to check the methods it adds.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    return new io.grpc.ServiceDescriptor(SERVICE_NAME,
        METHOD_READ_JIMAO,
        METHOD_GET_JIMAO_STATUS);
  }

}
