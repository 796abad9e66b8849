/*
 * Defines the gRPC contract for a sports service with six unary calls, along with the client and
 * server plumbing around it. Each call has one static MethodDescriptor that names the remote
 * method and pairs protobuf-lite marshallers for its request and response types. Clients get one
 * of three stubs from newStub, newBlockingStub or newFutureStub, and each stub sends requests
 * through a Channel using those descriptors. Servers subclass SportsServiceImplBase and override
 * the calls they support. Its bindService joins the descriptors from getServiceDescriptor with
 * MethodHandlers, which route each incoming request by its integer method id to the matching
 * override.
 */
package com.cmcc.selrilin.proto.outer;

import static io.grpc.MethodDescriptor.generateFullMethodName;
import static io.grpc.stub.ClientCalls.asyncUnaryCall;
import static io.grpc.stub.ClientCalls.blockingUnaryCall;
import static io.grpc.stub.ClientCalls.futureUnaryCall;
import static io.grpc.stub.ServerCalls.asyncUnaryCall;
import static io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall;

/**
 * <pre>
 * 运动模块 service.
 * </pre>
 */
public class SportsServiceGrpc {

  /**
   * The private constructor keeps the class from being instantiated, since it only holds static
   * descriptors, factories and nested types.
   */
  private SportsServiceGrpc() {}

  /**
   * Fully qualified service name used by getServiceDescriptor. Every descriptor below repeats this
   * literal as the service part passed to generateFullMethodName, so a change here must be made
   * there too, because ServiceDescriptor rejects methods whose full name belongs to another
   * service.
   */
  public static final String SERVICE_NAME = "outer.sports.SportsService";

  // Static method descriptors that strictly reflect the proto.
  public static final io.grpc.MethodDescriptor<Sports.SetStepsGoalRequest,
      Sports.SetStepsGoalResponse> METHOD_SET_STEPS_GOAL =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              "outer.sports.SportsService", "SetStepsGoal"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(Sports.SetStepsGoalRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(Sports.SetStepsGoalResponse.getDefaultInstance()));
  /**
   * As with every descriptor here, generateFullMethodName joins service and method with a slash,
   * giving "outer.sports.SportsService/GetSportsInfo" as the path on the wire. Each marshaller
   * uses its type's default instance as the prototype for parsing incoming bytes.
   */
  public static final io.grpc.MethodDescriptor<Sports.GetSportsInfoRequest,
      Sports.GetSportsInfoResponse> METHOD_GET_SPORTS_INFO =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              "outer.sports.SportsService", "GetSportsInfo"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(Sports.GetSportsInfoRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(Sports.GetSportsInfoResponse.getDefaultInstance()));
  /**
   * The client stubs and bindService must both refer to this same descriptor so that callers and
   * handlers agree on the path and the message types.
   */
  public static final io.grpc.MethodDescriptor<Sports.GetCurrentRankRequest,
      Sports.GetCurrentRankResponse> METHOD_GET_CURRENT_RANK =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              "outer.sports.SportsService", "GetCurrentRank"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(Sports.GetCurrentRankRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(Sports.GetCurrentRankResponse.getDefaultInstance()));
  public static final io.grpc.MethodDescriptor<Sports.GetSpecifiedRankRequest,
      Sports.GetSpecifiedRankResponse> METHOD_GET_SPECIFIED_RANK =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              "outer.sports.SportsService", "GetSpecifiedRank"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(Sports.GetSpecifiedRankRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(Sports.GetSpecifiedRankResponse.getDefaultInstance()));
  /**
   * Vote and CancelVote are independent unary methods, each with its own request and response pair
   * and its own method id.
   */
  public static final io.grpc.MethodDescriptor<Sports.VoteRequest,
      Sports.VoteResponse> METHOD_VOTE =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              "outer.sports.SportsService", "Vote"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(Sports.VoteRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(Sports.VoteResponse.getDefaultInstance()));
  public static final io.grpc.MethodDescriptor<Sports.CancelVoteRequest,
      Sports.CancelVoteResponse> METHOD_CANCEL_VOTE =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              "outer.sports.SportsService", "CancelVote"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(Sports.CancelVoteRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(Sports.CancelVoteResponse.getDefaultInstance()));

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static SportsServiceStub newStub(io.grpc.Channel channel) {
    // A stub made here starts with default CallOptions. Deadlines and other options are applied by
    // copying it through AbstractStub's with... methods, which call build below.
    return new SportsServiceStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static SportsServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Every call on the returned stub blocks the calling thread until the server replies or the
    // call fails.
    return new SportsServiceBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary and streaming output calls on the service
   */
  public static SportsServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Calls on the returned stub return at once with a ListenableFuture that completes with the
    // response or with the call's failure.
    return new SportsServiceFutureStub(channel);
  }

  /**
   * <pre>
   * 运动模块 service.
   * </pre>
   */
  public static abstract class SportsServiceImplBase implements io.grpc.BindableService {

    /**
     * <pre>
     * 步数设定
     * </pre>
     */
    public void setStepsGoal(Sports.SetStepsGoalRequest request,
        io.grpc.stub.StreamObserver<Sports.SetStepsGoalResponse> responseObserver) {
      // Until a subclass overrides this method, the call is answered with an UNIMPLEMENTED status
      // instead of a response, and the other five defaults below behave the same way.
      asyncUnimplementedUnaryCall(METHOD_SET_STEPS_GOAL, responseObserver);
    }

    /**
     * <pre>
     * 获取自己步数
     * </pre>
     */
    public void getSportsInfo(Sports.GetSportsInfoRequest request,
        io.grpc.stub.StreamObserver<Sports.GetSportsInfoResponse> responseObserver) {
      asyncUnimplementedUnaryCall(METHOD_GET_SPORTS_INFO, responseObserver);
    }

    /**
     * <pre>
     * 获取排行榜
     * </pre>
     */
    public void getCurrentRank(Sports.GetCurrentRankRequest request,
        io.grpc.stub.StreamObserver<Sports.GetCurrentRankResponse> responseObserver) {
      asyncUnimplementedUnaryCall(METHOD_GET_CURRENT_RANK, responseObserver);
    }

    /**
     * <pre>
     * 查询别人步数
     * </pre>
     */
    public void getSpecifiedRank(Sports.GetSpecifiedRankRequest request,
        io.grpc.stub.StreamObserver<Sports.GetSpecifiedRankResponse> responseObserver) {
      asyncUnimplementedUnaryCall(METHOD_GET_SPECIFIED_RANK, responseObserver);
    }

    /**
     * <pre>
     * 点赞
     * </pre>
     */
    public void vote(Sports.VoteRequest request,
        io.grpc.stub.StreamObserver<Sports.VoteResponse> responseObserver) {
      asyncUnimplementedUnaryCall(METHOD_VOTE, responseObserver);
    }

    /**
     * <pre>
     * 取消点赞
     * </pre>
     */
    public void cancelVote(Sports.CancelVoteRequest request,
        io.grpc.stub.StreamObserver<Sports.CancelVoteResponse> responseObserver) {
      asyncUnimplementedUnaryCall(METHOD_CANCEL_VOTE, responseObserver);
    }

    /**
     * Server registration: builds a ServerServiceDefinition from getServiceDescriptor and attaches
     * one unary handler per descriptor. The builder rejects a descriptor that has no handler and a
     * handler for a method outside the descriptor, so adding a call means updating both places.
     */
    @Override public io.grpc.ServerServiceDefinition bindService() {
      // Each MethodHandlers instance gets this service and the METHODID matching its descriptor.
      // Pairing a descriptor with the wrong id would make invoke cast requests to a different
      // message type.
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            METHOD_SET_STEPS_GOAL,
            asyncUnaryCall(
              new MethodHandlers<
                Sports.SetStepsGoalRequest,
                Sports.SetStepsGoalResponse>(
                  this, METHODID_SET_STEPS_GOAL)))
          .addMethod(
            METHOD_GET_SPORTS_INFO,
            asyncUnaryCall(
              new MethodHandlers<
                Sports.GetSportsInfoRequest,
                Sports.GetSportsInfoResponse>(
                  this, METHODID_GET_SPORTS_INFO)))
          .addMethod(
            METHOD_GET_CURRENT_RANK,
            asyncUnaryCall(
              new MethodHandlers<
                Sports.GetCurrentRankRequest,
                Sports.GetCurrentRankResponse>(
                  this, METHODID_GET_CURRENT_RANK)))
          .addMethod(
            METHOD_GET_SPECIFIED_RANK,
            asyncUnaryCall(
              new MethodHandlers<
                Sports.GetSpecifiedRankRequest,
                Sports.GetSpecifiedRankResponse>(
                  this, METHODID_GET_SPECIFIED_RANK)))
          .addMethod(
            METHOD_VOTE,
            asyncUnaryCall(
              new MethodHandlers<
                Sports.VoteRequest,
                Sports.VoteResponse>(
                  this, METHODID_VOTE)))
          .addMethod(
            METHOD_CANCEL_VOTE,
            asyncUnaryCall(
              new MethodHandlers<
                Sports.CancelVoteRequest,
                Sports.CancelVoteResponse>(
                  this, METHODID_CANCEL_VOTE)))
          .build();
    }
  }

  /**
   * <pre>
   * 运动模块 service.
   * </pre>
   */
  public static final class SportsServiceStub extends io.grpc.stub.AbstractStub<SportsServiceStub> {
    /**
     * The constructors are private, so async stubs come only from newStub or from build when
     * options change.
     */
    private SportsServiceStub(io.grpc.Channel channel) {
      super(channel);
    }

    private SportsServiceStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls this when it needs a copy with new CallOptions, for example after
     * withDeadline. The channel stays the same and the original stub is left unchanged.
     */
    @Override
    protected SportsServiceStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new SportsServiceStub(channel, callOptions);
    }

    /**
     * <pre>
     * 步数设定
     * </pre>
     */
    public void setStepsGoal(Sports.SetStepsGoalRequest request,
        io.grpc.stub.StreamObserver<Sports.SetStepsGoalResponse> responseObserver) {
      // Each invocation opens a fresh ClientCall with the stub's current options, sends the single
      // request and half-closes. The response and completion, or the error status, arrive on
      // responseObserver.
      asyncUnaryCall(
          getChannel().newCall(METHOD_SET_STEPS_GOAL, getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * 获取自己步数
     * </pre>
     */
    public void getSportsInfo(Sports.GetSportsInfoRequest request,
        io.grpc.stub.StreamObserver<Sports.GetSportsInfoResponse> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(METHOD_GET_SPORTS_INFO, getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * 获取排行榜
     * </pre>
     */
    public void getCurrentRank(Sports.GetCurrentRankRequest request,
        io.grpc.stub.StreamObserver<Sports.GetCurrentRankResponse> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(METHOD_GET_CURRENT_RANK, getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * 查询别人步数
     * </pre>
     */
    public void getSpecifiedRank(Sports.GetSpecifiedRankRequest request,
        io.grpc.stub.StreamObserver<Sports.GetSpecifiedRankResponse> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(METHOD_GET_SPECIFIED_RANK, getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * 点赞
     * </pre>
     */
    public void vote(Sports.VoteRequest request,
        io.grpc.stub.StreamObserver<Sports.VoteResponse> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(METHOD_VOTE, getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * 取消点赞
     * </pre>
     */
    public void cancelVote(Sports.CancelVoteRequest request,
        io.grpc.stub.StreamObserver<Sports.CancelVoteResponse> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(METHOD_CANCEL_VOTE, getCallOptions()), request, responseObserver);
    }
  }

  /**
   * <pre>
   * 运动模块 service.
   * </pre>
   */
  public static final class SportsServiceBlockingStub extends io.grpc.stub.AbstractStub<SportsServiceBlockingStub> {
    /**
     * As with the async stub, instances come only from newBlockingStub or from build.
     */
    private SportsServiceBlockingStub(io.grpc.Channel channel) {
      super(channel);
    }

    private SportsServiceBlockingStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Copies the blocking stub with new CallOptions over the same channel, as AbstractStub's
     * with... methods require.
     */
    @Override
    protected SportsServiceBlockingStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new SportsServiceBlockingStub(channel, callOptions);
    }

    /**
     * <pre>
     * 步数设定
     * </pre>
     */
    public Sports.SetStepsGoalResponse setStepsGoal(Sports.SetStepsGoalRequest request) {
      // Waits for the single response and returns it. A failed call surfaces here as a thrown
      // StatusRuntimeException.
      return blockingUnaryCall(
          getChannel(), METHOD_SET_STEPS_GOAL, getCallOptions(), request);
    }

    /**
     * <pre>
     * 获取自己步数
     * </pre>
     */
    public Sports.GetSportsInfoResponse getSportsInfo(Sports.GetSportsInfoRequest request) {
      return blockingUnaryCall(
          getChannel(), METHOD_GET_SPORTS_INFO, getCallOptions(), request);
    }

    /**
     * <pre>
     * 获取排行榜
     * </pre>
     */
    public Sports.GetCurrentRankResponse getCurrentRank(Sports.GetCurrentRankRequest request) {
      return blockingUnaryCall(
          getChannel(), METHOD_GET_CURRENT_RANK, getCallOptions(), request);
    }

    /**
     * <pre>
     * 查询别人步数
     * </pre>
     */
    public Sports.GetSpecifiedRankResponse getSpecifiedRank(Sports.GetSpecifiedRankRequest request) {
      return blockingUnaryCall(
          getChannel(), METHOD_GET_SPECIFIED_RANK, getCallOptions(), request);
    }

    /**
     * <pre>
     * 点赞
     * </pre>
     */
    public Sports.VoteResponse vote(Sports.VoteRequest request) {
      return blockingUnaryCall(
          getChannel(), METHOD_VOTE, getCallOptions(), request);
    }

    /**
     * <pre>
     * 取消点赞
     * </pre>
     */
    public Sports.CancelVoteResponse cancelVote(Sports.CancelVoteRequest request) {
      return blockingUnaryCall(
          getChannel(), METHOD_CANCEL_VOTE, getCallOptions(), request);
    }
  }

  /**
   * <pre>
   * 运动模块 service.
   * </pre>
   */
  public static final class SportsServiceFutureStub extends io.grpc.stub.AbstractStub<SportsServiceFutureStub> {
    /**
     * Instances come only from newFutureStub or from build below.
     */
    private SportsServiceFutureStub(io.grpc.Channel channel) {
      super(channel);
    }

    private SportsServiceFutureStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected SportsServiceFutureStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new SportsServiceFutureStub(channel, callOptions);
    }

    /**
     * <pre>
     * 步数设定
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<Sports.SetStepsGoalResponse> setStepsGoal(
        Sports.SetStepsGoalRequest request) {
      // The returned future is completed by the call's listener, and cancelling the future cancels
      // the underlying call.
      return futureUnaryCall(
          getChannel().newCall(METHOD_SET_STEPS_GOAL, getCallOptions()), request);
    }

    /**
     * <pre>
     * 获取自己步数
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<Sports.GetSportsInfoResponse> getSportsInfo(
        Sports.GetSportsInfoRequest request) {
      return futureUnaryCall(
          getChannel().newCall(METHOD_GET_SPORTS_INFO, getCallOptions()), request);
    }

    /**
     * <pre>
     * 获取排行榜
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<Sports.GetCurrentRankResponse> getCurrentRank(
        Sports.GetCurrentRankRequest request) {
      return futureUnaryCall(
          getChannel().newCall(METHOD_GET_CURRENT_RANK, getCallOptions()), request);
    }

    /**
     * <pre>
     * 查询别人步数
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<Sports.GetSpecifiedRankResponse> getSpecifiedRank(
        Sports.GetSpecifiedRankRequest request) {
      return futureUnaryCall(
          getChannel().newCall(METHOD_GET_SPECIFIED_RANK, getCallOptions()), request);
    }

    /**
     * <pre>
     * 点赞
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<Sports.VoteResponse> vote(
        Sports.VoteRequest request) {
      return futureUnaryCall(
          getChannel().newCall(METHOD_VOTE, getCallOptions()), request);
    }

    /**
     * <pre>
     * 取消点赞
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<Sports.CancelVoteResponse> cancelVote(
        Sports.CancelVoteRequest request) {
      return futureUnaryCall(
          getChannel().newCall(METHOD_CANCEL_VOTE, getCallOptions()), request);
    }
  }

  /**
   * These method ids are the case labels of the switch in MethodHandlers.invoke, which is why they
   * are compile-time constants. They must stay distinct, and each must match the descriptor it is
   * paired with in bindService.
   */
  private static final int METHODID_SET_STEPS_GOAL = 0;
  private static final int METHODID_GET_SPORTS_INFO = 1;
  private static final int METHODID_GET_CURRENT_RANK = 2;
  private static final int METHODID_GET_SPECIFIED_RANK = 3;
  private static final int METHODID_VOTE = 4;
  private static final int METHODID_CANCEL_VOTE = 5;

  /**
   * One adapter class serves all six calls. The server reaches it through the unary interface that
   * asyncUnaryCall wraps, and it forwards to the method on serviceImpl chosen by methodId. It also
   * implements the streaming interfaces, but no call here is registered as streaming.
   */
  private static class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * The server implementation whose overridden methods receive the forwarded calls. Every
     * handler created in one bindService call shares it.
     */
    private final SportsServiceImplBase serviceImpl;
    private final int methodId;

    public MethodHandlers(SportsServiceImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * Unary entry point. The casts are unchecked, but they hold because bindService pairs each id
     * with the descriptor whose marshaller produces exactly that request type.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // methodId is fixed at construction, so a given handler always takes the same branch.
      switch (methodId) {
        case METHODID_SET_STEPS_GOAL:
          serviceImpl.setStepsGoal((Sports.SetStepsGoalRequest) request,
              (io.grpc.stub.StreamObserver<Sports.SetStepsGoalResponse>) responseObserver);
          break;
        case METHODID_GET_SPORTS_INFO:
          serviceImpl.getSportsInfo((Sports.GetSportsInfoRequest) request,
              (io.grpc.stub.StreamObserver<Sports.GetSportsInfoResponse>) responseObserver);
          break;
        case METHODID_GET_CURRENT_RANK:
          serviceImpl.getCurrentRank((Sports.GetCurrentRankRequest) request,
              (io.grpc.stub.StreamObserver<Sports.GetCurrentRankResponse>) responseObserver);
          break;
        case METHODID_GET_SPECIFIED_RANK:
          serviceImpl.getSpecifiedRank((Sports.GetSpecifiedRankRequest) request,
              (io.grpc.stub.StreamObserver<Sports.GetSpecifiedRankResponse>) responseObserver);
          break;
        case METHODID_VOTE:
          serviceImpl.vote((Sports.VoteRequest) request,
              (io.grpc.stub.StreamObserver<Sports.VoteResponse>) responseObserver);
          break;
        case METHODID_CANCEL_VOTE:
          serviceImpl.cancelVote((Sports.CancelVoteRequest) request,
              (io.grpc.stub.StreamObserver<Sports.CancelVoteResponse>) responseObserver);
          break;
        // This is reached only if an id was registered without a matching case. AssertionError
        // marks that as an internal inconsistency rather than a client error.
        default:
          throw new AssertionError();
      }
    }

    /**
     * Entry point for client-streaming and bidi-streaming methods. Because none exist here, every
     * id falls to the default and throws.
     */
    @Override
    @SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Builds a new descriptor listing all six methods under SERVICE_NAME on every call. bindService
   * reads the set of methods it must bind from here.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    return new io.grpc.ServiceDescriptor(SERVICE_NAME,
        METHOD_SET_STEPS_GOAL,
        METHOD_GET_SPORTS_INFO,
        METHOD_GET_CURRENT_RANK,
        METHOD_GET_SPECIFIED_RANK,
        METHOD_VOTE,
        METHOD_CANCEL_VOTE);
  }
}
