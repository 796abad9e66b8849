/*
 * Declares the client and server plumbing for the gRPC service "outer.live.LiveService", whose
 * four unary methods are CreateLiveRoom, StartStreaming, StopStreaming and QueryLiveList. Client
 * code picks a callback, blocking or ListenableFuture stub from the static factories. Every stub
 * method opens a new call on the stub's Channel with the matching descriptor and the stub's
 * CallOptions. Server code subclasses the abstract base, overrides the methods it serves and
 * registers the instance; bindService then pairs each descriptor with a MethodHandlers holding an
 * integer id, and that id steers each request back to the overridden method. Adding a method means
 * updating the descriptor, the id, the switch case, bindService and getServiceDescriptor together.
 */
package com.cmcc.selrilin.proto.outer;

import static io.grpc.MethodDescriptor.generateFullMethodName;
import static io.grpc.stub.ClientCalls.asyncUnaryCall;
import static io.grpc.stub.ClientCalls.blockingUnaryCall;
import static io.grpc.stub.ClientCalls.futureUnaryCall;
import static io.grpc.stub.ServerCalls.asyncUnaryCall;
import static io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall;

public class LiveServiceGrpc {

  /**
   * The constructor is private because only the static members and nested types are used, so no
   * instance is ever created.
   */
  private LiveServiceGrpc() {}

  /**
   * getServiceDescriptor reads this name, and each descriptor below spells the same name out
   * again, so they must stay in step.
   */
  public static final String SERVICE_NAME = "outer.live.LiveService";

  // Static method descriptors that strictly reflect the proto.
  public static final io.grpc.MethodDescriptor<com.cmcc.selrilin.proto.outer.Live.CreateLiveRoomRequest,
      com.cmcc.selrilin.proto.outer.Live.CreateLiveRoomResponse> METHOD_CREATE_LIVE_ROOM =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              "outer.live.LiveService", "CreateLiveRoom"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
              com.cmcc.selrilin.proto.outer.Live.CreateLiveRoomRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
              com.cmcc.selrilin.proto.outer.Live.CreateLiveRoomResponse.getDefaultInstance()));
  /**
   * This is a unary descriptor with the full name "outer.live.LiveService/StartStreaming". Its
   * protobuf-lite marshallers serialize messages and parse incoming bytes using the default
   * instance as the prototype.
   */
  public static final io.grpc.MethodDescriptor<com.cmcc.selrilin.proto.outer.Live.StartStreamingRequest,
      com.cmcc.selrilin.proto.outer.Live.StartStreamingResponse> METHOD_START_STREAMING =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              "outer.live.LiveService", "StartStreaming"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
              com.cmcc.selrilin.proto.outer.Live.StartStreamingRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
              com.cmcc.selrilin.proto.outer.Live.StartStreamingResponse.getDefaultInstance()));
  /**
   * This is the unary descriptor for "outer.live.LiveService/StopStreaming"; its request and
   * response types must match the casts in the STOP_STREAMING case of MethodHandlers.invoke.
   */
  public static final io.grpc.MethodDescriptor<com.cmcc.selrilin.proto.outer.Live.StopStreamingRequest,
      com.cmcc.selrilin.proto.outer.Live.StopStreamingResponse> METHOD_STOP_STREAMING =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              "outer.live.LiveService", "StopStreaming"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
              com.cmcc.selrilin.proto.outer.Live.StopStreamingRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
              com.cmcc.selrilin.proto.outer.Live.StopStreamingResponse.getDefaultInstance()));
  /**
   * This is the unary descriptor for "outer.live.LiveService/QueryLiveList", the last of the four
   * listed in getServiceDescriptor.
   */
  public static final io.grpc.MethodDescriptor<com.cmcc.selrilin.proto.outer.Live.QueryLiveListRequest,
      com.cmcc.selrilin.proto.outer.Live.QueryLiveListResponse> METHOD_QUERY_LIVE_LIST =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              "outer.live.LiveService", "QueryLiveList"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
              com.cmcc.selrilin.proto.outer.Live.QueryLiveListRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
              com.cmcc.selrilin.proto.outer.Live.QueryLiveListResponse.getDefaultInstance()));

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static LiveServiceStub newStub(io.grpc.Channel channel) {
    // Returns a stub with default CallOptions on the given channel; with-methods such as
    // withDeadlineAfter return copies made through build instead of changing this stub.
    return new LiveServiceStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static LiveServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // The channel is used as in newStub, but each method holds the calling thread until the call
    // finishes.
    return new LiveServiceBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary and streaming output calls on the service
   */
  public static LiveServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Each method returns straight away with a future that the call completes later.
    return new LiveServiceFutureStub(channel);
  }

  /**
   * <pre>
   *直播服务
   * </pre>
   */
  public static abstract class LiveServiceImplBase implements io.grpc.BindableService {

    /**
     * <pre>
     * 创建直播间
     * </pre>
     */
    public void createLiveRoom(com.cmcc.selrilin.proto.outer.Live.CreateLiveRoomRequest request,
        io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Live.CreateLiveRoomResponse> responseObserver) {
      // Every method of this base has the same default: it replies with an UNIMPLEMENTED status
      // through the observer, so a subclass must override each method it serves.
      asyncUnimplementedUnaryCall(METHOD_CREATE_LIVE_ROOM, responseObserver);
    }

    /**
     * <pre>
     * 开始推流
     * </pre>
     */
    public void startStreaming(com.cmcc.selrilin.proto.outer.Live.StartStreamingRequest request,
        io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Live.StartStreamingResponse> responseObserver) {
      // This has the same UNIMPLEMENTED default as createLiveRoom.
      asyncUnimplementedUnaryCall(METHOD_START_STREAMING, responseObserver);
    }

    /**
     * <pre>
     * 停止推流
     * </pre>
     */
    public void stopStreaming(com.cmcc.selrilin.proto.outer.Live.StopStreamingRequest request,
        io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Live.StopStreamingResponse> responseObserver) {
      // This has the same UNIMPLEMENTED default. A subclass that serves it must finish the
      // observer with onNext then onCompleted, or with onError.
      asyncUnimplementedUnaryCall(METHOD_STOP_STREAMING, responseObserver);
    }

    /**
     * <pre>
     * 直播间列表
     * </pre>
     */
    public void queryLiveList(com.cmcc.selrilin.proto.outer.Live.QueryLiveListRequest request,
        io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Live.QueryLiveListResponse> responseObserver) {
      // This has the same UNIMPLEMENTED default as the other three methods.
      asyncUnimplementedUnaryCall(METHOD_QUERY_LIVE_LIST, responseObserver);
    }

    @java.lang.Override public io.grpc.ServerServiceDefinition bindService() {
      // Registers all four methods as unary handlers. The id given to each MethodHandlers (0 to 3
      // in declaration order) selects its case in invoke, so a mismatched id would route a request
      // to the wrong method and fail its cast with a ClassCastException.
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            METHOD_CREATE_LIVE_ROOM,
            asyncUnaryCall(
              new MethodHandlers<
                com.cmcc.selrilin.proto.outer.Live.CreateLiveRoomRequest,
                com.cmcc.selrilin.proto.outer.Live.CreateLiveRoomResponse>(
                  this, METHODID_CREATE_LIVE_ROOM)))
          .addMethod(
            METHOD_START_STREAMING,
            asyncUnaryCall(
              new MethodHandlers<
                com.cmcc.selrilin.proto.outer.Live.StartStreamingRequest,
                com.cmcc.selrilin.proto.outer.Live.StartStreamingResponse>(
                  this, METHODID_START_STREAMING)))
          .addMethod(
            METHOD_STOP_STREAMING,
            asyncUnaryCall(
              new MethodHandlers<
                com.cmcc.selrilin.proto.outer.Live.StopStreamingRequest,
                com.cmcc.selrilin.proto.outer.Live.StopStreamingResponse>(
                  this, METHODID_STOP_STREAMING)))
          .addMethod(
            METHOD_QUERY_LIVE_LIST,
            asyncUnaryCall(
              new MethodHandlers<
                com.cmcc.selrilin.proto.outer.Live.QueryLiveListRequest,
                com.cmcc.selrilin.proto.outer.Live.QueryLiveListResponse>(
                  this, METHODID_QUERY_LIVE_LIST)))
          .build();
    }
  }

  /**
   * <pre>
   *直播服务
   * </pre>
   */
  public static final class LiveServiceStub extends io.grpc.stub.AbstractStub<LiveServiceStub> {
    /**
     * The constructor is private, so callers obtain this stub through newStub.
     */
    private LiveServiceStub(io.grpc.Channel channel) {
      super(channel);
    }

    private LiveServiceStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls this when options change; the copy shares the channel but keeps its own
     * CallOptions.
     */
    @java.lang.Override
    protected LiveServiceStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new LiveServiceStub(channel, callOptions);
    }

    /**
     * <pre>
     * 创建直播间
     * </pre>
     */
    public void createLiveRoom(com.cmcc.selrilin.proto.outer.Live.CreateLiveRoomRequest request,
        io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Live.CreateLiveRoomResponse> responseObserver) {
      // A new ClientCall is made for each invocation. The single request is sent, the call is
      // half-closed, and the outcome is delivered on the observer.
      asyncUnaryCall(
          getChannel().newCall(METHOD_CREATE_LIVE_ROOM, getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * 开始推流
     * </pre>
     */
    public void startStreaming(com.cmcc.selrilin.proto.outer.Live.StartStreamingRequest request,
        io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Live.StartStreamingResponse> responseObserver) {
      // Same pattern as createLiveRoom: it returns before the server replies.
      asyncUnaryCall(
          getChannel().newCall(METHOD_START_STREAMING, getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * 停止推流
     * </pre>
     */
    public void stopStreaming(com.cmcc.selrilin.proto.outer.Live.StopStreamingRequest request,
        io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Live.StopStreamingResponse> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(METHOD_STOP_STREAMING, getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * 直播间列表
     * </pre>
     */
    public void queryLiveList(com.cmcc.selrilin.proto.outer.Live.QueryLiveListRequest request,
        io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Live.QueryLiveListResponse> responseObserver) {
      // Errors arrive through onError, including the UNIMPLEMENTED status from a server that does
      // not override queryLiveList.
      asyncUnaryCall(
          getChannel().newCall(METHOD_QUERY_LIVE_LIST, getCallOptions()), request, responseObserver);
    }
  }

  /**
   * <pre>
   *直播服务
   * </pre>
   */
  public static final class LiveServiceBlockingStub extends io.grpc.stub.AbstractStub<LiveServiceBlockingStub> {
    /**
     * The constructor is private, so callers obtain this stub through newBlockingStub.
     */
    private LiveServiceBlockingStub(io.grpc.Channel channel) {
      super(channel);
    }

    private LiveServiceBlockingStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * with-methods use this to rebuild the blocking stub with new CallOptions.
     */
    @java.lang.Override
    protected LiveServiceBlockingStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new LiveServiceBlockingStub(channel, callOptions);
    }

    /**
     * <pre>
     * 创建直播间
     * </pre>
     */
    public com.cmcc.selrilin.proto.outer.Live.CreateLiveRoomResponse createLiveRoom(com.cmcc.selrilin.proto.outer.Live.CreateLiveRoomRequest request) {
      // The helper creates the call from the channel and descriptor, waits for the reply on this
      // thread, and throws StatusRuntimeException if the call fails.
      return blockingUnaryCall(
          getChannel(), METHOD_CREATE_LIVE_ROOM, getCallOptions(), request);
    }

    /**
     * <pre>
     * 开始推流
     * </pre>
     */
    public com.cmcc.selrilin.proto.outer.Live.StartStreamingResponse startStreaming(com.cmcc.selrilin.proto.outer.Live.StartStreamingRequest request) {
      // This blocks like createLiveRoom; a deadline set through withDeadlineAfter bounds the wait.
      return blockingUnaryCall(
          getChannel(), METHOD_START_STREAMING, getCallOptions(), request);
    }

    /**
     * <pre>
     * 停止推流
     * </pre>
     */
    public com.cmcc.selrilin.proto.outer.Live.StopStreamingResponse stopStreaming(com.cmcc.selrilin.proto.outer.Live.StopStreamingRequest request) {
      return blockingUnaryCall(
          getChannel(), METHOD_STOP_STREAMING, getCallOptions(), request);
    }

    /**
     * <pre>
     * 直播间列表
     * </pre>
     */
    public com.cmcc.selrilin.proto.outer.Live.QueryLiveListResponse queryLiveList(com.cmcc.selrilin.proto.outer.Live.QueryLiveListRequest request) {
      return blockingUnaryCall(
          getChannel(), METHOD_QUERY_LIVE_LIST, getCallOptions(), request);
    }
  }

  /**
   * <pre>
   *直播服务
   * </pre>
   */
  public static final class LiveServiceFutureStub extends io.grpc.stub.AbstractStub<LiveServiceFutureStub> {
    /**
     * The constructor is private, so callers obtain this stub through newFutureStub.
     */
    private LiveServiceFutureStub(io.grpc.Channel channel) {
      super(channel);
    }

    private LiveServiceFutureStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * with-methods use this to rebuild the future stub with new CallOptions.
     */
    @java.lang.Override
    protected LiveServiceFutureStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new LiveServiceFutureStub(channel, callOptions);
    }

    /**
     * <pre>
     * 创建直播间
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<com.cmcc.selrilin.proto.outer.Live.CreateLiveRoomResponse> createLiveRoom(
        com.cmcc.selrilin.proto.outer.Live.CreateLiveRoomRequest request) {
      // The future completes with the response or fails with a StatusRuntimeException, and
      // cancelling it cancels the call.
      return futureUnaryCall(
          getChannel().newCall(METHOD_CREATE_LIVE_ROOM, getCallOptions()), request);
    }

    /**
     * <pre>
     * 开始推流
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<com.cmcc.selrilin.proto.outer.Live.StartStreamingResponse> startStreaming(
        com.cmcc.selrilin.proto.outer.Live.StartStreamingRequest request) {
      return futureUnaryCall(
          getChannel().newCall(METHOD_START_STREAMING, getCallOptions()), request);
    }

    /**
     * <pre>
     * 停止推流
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<com.cmcc.selrilin.proto.outer.Live.StopStreamingResponse> stopStreaming(
        com.cmcc.selrilin.proto.outer.Live.StopStreamingRequest request) {
      return futureUnaryCall(
          getChannel().newCall(METHOD_STOP_STREAMING, getCallOptions()), request);
    }

    /**
     * <pre>
     * 直播间列表
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<com.cmcc.selrilin.proto.outer.Live.QueryLiveListResponse> queryLiveList(
        com.cmcc.selrilin.proto.outer.Live.QueryLiveListRequest request) {
      return futureUnaryCall(
          getChannel().newCall(METHOD_QUERY_LIVE_LIST, getCallOptions()), request);
    }
  }

  /**
   * The ids follow declaration order from 0 to 3 and are used only inside this class; each must be
   * unique and equal to the value passed in bindService.
   */
  private static final int METHODID_CREATE_LIVE_ROOM = 0;
  private static final int METHODID_START_STREAMING = 1;
  private static final int METHODID_STOP_STREAMING = 2;
  private static final int METHODID_QUERY_LIVE_LIST = 3;

  /**
   * One adapter implements all four handler shapes so that any method kind could use it. Here only
   * the unary invoke is reached, because bindService wraps every instance with the unary helper.
   */
  private static class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * This is the implementation that receives dispatched calls, fixed for each handler.
     */
    private final LiveServiceImplBase serviceImpl;
    private final int methodId;

    public MethodHandlers(LiveServiceImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // This switches on the id fixed at construction. The unchecked casts hold because
      // bindService paired this id with the descriptor whose types match the cast.
      switch (methodId) {
        case METHODID_CREATE_LIVE_ROOM:
          serviceImpl.createLiveRoom((com.cmcc.selrilin.proto.outer.Live.CreateLiveRoomRequest) request,
              (io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Live.CreateLiveRoomResponse>) responseObserver);
          break;
        case METHODID_START_STREAMING:
          serviceImpl.startStreaming((com.cmcc.selrilin.proto.outer.Live.StartStreamingRequest) request,
              (io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Live.StartStreamingResponse>) responseObserver);
          break;
        case METHODID_STOP_STREAMING:
          serviceImpl.stopStreaming((com.cmcc.selrilin.proto.outer.Live.StopStreamingRequest) request,
              (io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Live.StopStreamingResponse>) responseObserver);
          break;
        case METHODID_QUERY_LIVE_LIST:
          serviceImpl.queryLiveList((com.cmcc.selrilin.proto.outer.Live.QueryLiveListRequest) request,
              (io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Live.QueryLiveListResponse>) responseObserver);
          break;
        default:
          // This is reached only for an id that bindService never passes.
          throw new AssertionError();
      }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The service has no streaming method, so every id falls to the default case and throws.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * This creates a new descriptor on each call, naming all four methods under SERVICE_NAME;
   * bindService checks the methods it adds against it.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    return new io.grpc.ServiceDescriptor(SERVICE_NAME,
        METHOD_CREATE_LIVE_ROOM,
        METHOD_START_STREAMING,
        METHOD_STOP_STREAMING,
        METHOD_QUERY_LIVE_LIST);
  }

}
