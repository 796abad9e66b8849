/*
 * Client stubs and a server base class for the single unary gRPC method GetChoice of service
 * outer.ems.EmsService, with ChoiceRequest and ChoiceResponse carried by protobuf-lite marshallers
 * built from their default instances. On the client side, each factory wraps a Channel in a stub,
 * and each stub's getChoice starts a call with METHOD_GET_CHOICE and the stub's call options. On
 * the server side, a subclass of EmsServiceImplBase overrides getChoice. bindService then
 * registers METHOD_GET_CHOICE with a MethodHandlers instance tagged METHODID_GET_CHOICE, which
 * routes each incoming request back to that override.
 */
package com.cmcc.selrilin.proto.outer;

public class EmsServiceGrpc {

  private EmsServiceGrpc() {}

  /**
   * Must stay equal to the service part of METHOD_GET_CHOICE's full name, because
   * getServiceDescriptor lists that descriptor under this name.
   */
  public static final String SERVICE_NAME = "outer.ems.EmsService";

  // Static method descriptors that strictly reflect the proto.
  public static final io.grpc.MethodDescriptor<com.cmcc.selrilin.proto.outer.Ems.ChoiceRequest,
      com.cmcc.selrilin.proto.outer.Ems.ChoiceResponse> METHOD_GET_CHOICE =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          io.grpc.MethodDescriptor.generateFullMethodName(
              "outer.ems.EmsService", "GetChoice"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
              com.cmcc.selrilin.proto.outer.Ems.ChoiceRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
              com.cmcc.selrilin.proto.outer.Ems.ChoiceResponse.getDefaultInstance()));

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static EmsServiceStub newStub(io.grpc.Channel channel) {
    // The returned stub hands results and errors to a StreamObserver instead of returning them.
    return new EmsServiceStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static EmsServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // getChoice on this stub holds the calling thread until the response or an error arrives.
    return new EmsServiceBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static EmsServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // getChoice on this stub returns at once with a future that completes when the call ends.
    return new EmsServiceFutureStub(channel);
  }

  /**
   * Implementations extend this class, override getChoice and register the object returned by
   * bindService with a server.
   */
  public static abstract class EmsServiceImplBase implements io.grpc.BindableService {

    public void getChoice(com.cmcc.selrilin.proto.outer.Ems.ChoiceRequest request,
        io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Ems.ChoiceResponse> responseObserver) {
      // Without an override, each GetChoice call is answered with the UNIMPLEMENTED status instead
      // of a response.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(METHOD_GET_CHOICE, responseObserver);
    }

    @Override public io.grpc.ServerServiceDefinition bindService() {
      // The handler keeps this instance and the id, so calls reach the overridden getChoice; a new
      // method would need its own descriptor, id, invoke case and descriptor entry here.
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            METHOD_GET_CHOICE,
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.cmcc.selrilin.proto.outer.Ems.ChoiceRequest,
                com.cmcc.selrilin.proto.outer.Ems.ChoiceResponse>(
                  this, METHODID_GET_CHOICE)))
          .build();
    }
  }

  public static final class EmsServiceStub extends io.grpc.stub.AbstractStub<EmsServiceStub> {
    private EmsServiceStub(io.grpc.Channel channel) {
      super(channel);
    }

    private EmsServiceStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls this when its with-methods derive a copy with changed call options, so
     * the copy keeps the same stub type.
     */
    @Override
    protected EmsServiceStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new EmsServiceStub(channel, callOptions);
    }

    public void getChoice(com.cmcc.selrilin.proto.outer.Ems.ChoiceRequest request,
        io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Ems.ChoiceResponse> responseObserver) {
      // Returns without waiting; the response, or the failure status, is delivered to
      // responseObserver.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(METHOD_GET_CHOICE, getCallOptions()), request, responseObserver);
    }
  }

  public static final class EmsServiceBlockingStub extends io.grpc.stub.AbstractStub<EmsServiceBlockingStub> {
    private EmsServiceBlockingStub(io.grpc.Channel channel) {
      super(channel);
    }

    private EmsServiceBlockingStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected EmsServiceBlockingStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new EmsServiceBlockingStub(channel, callOptions);
    }

    public com.cmcc.selrilin.proto.outer.Ems.ChoiceResponse getChoice(com.cmcc.selrilin.proto.outer.Ems.ChoiceRequest request) {
      // A failed call surfaces as a StatusRuntimeException thrown from here.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), METHOD_GET_CHOICE, getCallOptions(), request);
    }
  }

  public static final class EmsServiceFutureStub extends io.grpc.stub.AbstractStub<EmsServiceFutureStub> {
    private EmsServiceFutureStub(io.grpc.Channel channel) {
      super(channel);
    }

    private EmsServiceFutureStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected EmsServiceFutureStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new EmsServiceFutureStub(channel, callOptions);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.cmcc.selrilin.proto.outer.Ems.ChoiceResponse> getChoice(
        com.cmcc.selrilin.proto.outer.Ems.ChoiceRequest request) {
      // A failed call completes the future exceptionally with the call's status.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(METHOD_GET_CHOICE, getCallOptions()), request);
    }
  }

  /**
   * Selects the getChoice branch in MethodHandlers.invoke; the value only has to match the case
   * label there.
   */
  private static final int METHODID_GET_CHOICE = 0;

  /**
   * It implements all four gRPC call shapes, but bindService only registers it as a unary call.
   */
  private static class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    private final EmsServiceImplBase serviceImpl;
    private final int methodId;

    public MethodHandlers(EmsServiceImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The id set at bind time picks which service method receives the cast request and observer.
      switch (methodId) {
        case METHODID_GET_CHOICE:
          serviceImpl.getChoice((com.cmcc.selrilin.proto.outer.Ems.ChoiceRequest) request,
              (io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Ems.ChoiceResponse>) responseObserver);
          break;
        default:
          // Only an id without a case reaches this branch.
          throw new AssertionError();
      }
    }

    @Override
    @SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The service has no streaming method, so every path through this switch throws.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Builds a new descriptor on each call, listing GetChoice as the service's sole method.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    return new io.grpc.ServiceDescriptor(SERVICE_NAME,
        METHOD_GET_CHOICE);
  }

}
