/*
 * Provides client and server bindings for four unary RPCs: UserEnquire, GetPubaccountList,
 * QueryPubaccountInfo and ReadPubaccountMsg. Each RPC has its own request and response message
 * pair, encoded by protobuf-lite marshallers. Clients choose a callback, blocking or
 * ListenableFuture stub on a Channel, and each stub method starts a fresh call from the matching
 * static descriptor. A server subclasses the abstract base, overrides the handlers it supports and
 * registers them through bindService. bindService tags each handler with an integer id, and
 * MethodHandlers.invoke uses that id to dispatch to the right override. Adding an RPC means
 * keeping a descriptor, an id, a switch case, an addMethod entry and the getServiceDescriptor list
 * in step.
 */
package com.cmcc.selrilin.proto.outer;

import static io.grpc.MethodDescriptor.generateFullMethodName;
import static io.grpc.stub.ClientCalls.asyncUnaryCall;
import static io.grpc.stub.ClientCalls.blockingUnaryCall;
import static io.grpc.stub.ClientCalls.futureUnaryCall;
import static io.grpc.stub.ServerCalls.asyncUnaryCall;
import static io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall;

/**
 * Only a holder for static members and nested types; the private constructor keeps it from being
 * instantiated.
 */
public class PubaccountServiceGrpc {

  private PubaccountServiceGrpc() {}

  /**
   * Every descriptor below repeats this name as a literal, and the copies must match. For example,
   * "outer.pubaccount.PubaccountService" with "UserEnquire" gives the path
   * "outer.pubaccount.PubaccountService/UserEnquire", which both ends use to match calls.
   */
  public static final String SERVICE_NAME = "outer.pubaccount.PubaccountService";

  // Static method descriptors that strictly reflect the proto.
  public static final io.grpc.MethodDescriptor<com.cmcc.selrilin.proto.outer.Pubaccount.UserEnquireRequest,
      com.cmcc.selrilin.proto.outer.Pubaccount.UserEnquireResponse> METHOD_USER_ENQUIRE =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              "outer.pubaccount.PubaccountService", "UserEnquire"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
              com.cmcc.selrilin.proto.outer.Pubaccount.UserEnquireRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
              com.cmcc.selrilin.proto.outer.Pubaccount.UserEnquireResponse.getDefaultInstance()));
  /**
   * Like the UserEnquire descriptor above, this is a unary descriptor whose marshallers parse
   * bytes by using the message's default instance as a prototype; request and response types must
   * match the handler casts in MethodHandlers.
   */
  public static final io.grpc.MethodDescriptor<com.cmcc.selrilin.proto.outer.Pubaccount.GetPubaccountListRequest,
      com.cmcc.selrilin.proto.outer.Pubaccount.GetPubaccountListResponse> METHOD_GET_PUBACCOUNT_LIST =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              "outer.pubaccount.PubaccountService", "GetPubaccountList"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
              com.cmcc.selrilin.proto.outer.Pubaccount.GetPubaccountListRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
              com.cmcc.selrilin.proto.outer.Pubaccount.GetPubaccountListResponse.getDefaultInstance()));
  /**
   * Its request and response types are the QueryPubaccountInfo pair; swapping either marshaller's
   * prototype would make the server cast the wrong type at run time.
   */
  public static final io.grpc.MethodDescriptor<com.cmcc.selrilin.proto.outer.Pubaccount.QueryPubaccountInfoRequest,
      com.cmcc.selrilin.proto.outer.Pubaccount.QueryPubaccountInfoResponse> METHOD_QUERY_PUBACCOUNT_INFO =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              "outer.pubaccount.PubaccountService", "QueryPubaccountInfo"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
              com.cmcc.selrilin.proto.outer.Pubaccount.QueryPubaccountInfoRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
              com.cmcc.selrilin.proto.outer.Pubaccount.QueryPubaccountInfoResponse.getDefaultInstance()));
  /**
   * The last of the four descriptors; getServiceDescriptor and bindService must list it as well,
   * or building the service definition fails.
   */
  public static final io.grpc.MethodDescriptor<com.cmcc.selrilin.proto.outer.Pubaccount.ReadPubaccountMsgRequest,
      com.cmcc.selrilin.proto.outer.Pubaccount.ReadPubaccountMsgResponse> METHOD_READ_PUBACCOUNT_MSG =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              "outer.pubaccount.PubaccountService", "ReadPubaccountMsg"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
              com.cmcc.selrilin.proto.outer.Pubaccount.ReadPubaccountMsgRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
              com.cmcc.selrilin.proto.outer.Pubaccount.ReadPubaccountMsgResponse.getDefaultInstance()));

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static PubaccountServiceStub newStub(io.grpc.Channel channel) {
    // Returns a new callback stub on the channel with default CallOptions; several stubs can share
    // one channel.
    return new PubaccountServiceStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static PubaccountServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Each call builds a separate stub, so options set on one blocking stub through its with
    // methods do not affect stubs made earlier.
    return new PubaccountServiceBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary and streaming output calls on the service
   */
  public static PubaccountServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Future-style stub on the same channel, for callers that want to chain work on the response
    // without blocking a thread.
    return new PubaccountServiceFutureStub(channel);
  }

  /**
   * A server subclass overrides whichever of the four handlers it supports. Any method left as is
   * still gets bound, and it answers with UNIMPLEMENTED.
   */
  public static abstract class PubaccountServiceImplBase implements io.grpc.BindableService {

    public void userEnquire(com.cmcc.selrilin.proto.outer.Pubaccount.UserEnquireRequest request,
        io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Pubaccount.UserEnquireResponse> responseObserver) {
      // Ends the call at once with status UNIMPLEMENTED, so the client gets an error rather than
      // waiting for a reply.
      asyncUnimplementedUnaryCall(METHOD_USER_ENQUIRE, responseObserver);
    }

    public void getPubaccountList(com.cmcc.selrilin.proto.outer.Pubaccount.GetPubaccountListRequest request,
        io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Pubaccount.GetPubaccountListResponse> responseObserver) {
      // Default answer when getPubaccountList is not overridden; the client sees an UNIMPLEMENTED
      // status.
      asyncUnimplementedUnaryCall(METHOD_GET_PUBACCOUNT_LIST, responseObserver);
    }

    public void queryPubaccountInfo(com.cmcc.selrilin.proto.outer.Pubaccount.QueryPubaccountInfoRequest request,
        io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Pubaccount.QueryPubaccountInfoResponse> responseObserver) {
      // Default answer when queryPubaccountInfo is not overridden; the client sees an
      // UNIMPLEMENTED status.
      asyncUnimplementedUnaryCall(METHOD_QUERY_PUBACCOUNT_INFO, responseObserver);
    }

    public void readPubaccountMsg(com.cmcc.selrilin.proto.outer.Pubaccount.ReadPubaccountMsgRequest request,
        io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Pubaccount.ReadPubaccountMsgResponse> responseObserver) {
      // Default answer when readPubaccountMsg is not overridden; the client sees an UNIMPLEMENTED
      // status.
      asyncUnimplementedUnaryCall(METHOD_READ_PUBACCOUNT_MSG, responseObserver);
    }

    @java.lang.Override public io.grpc.ServerServiceDefinition bindService() {
      // Binds each descriptor to a MethodHandlers instance tagged with its id: UserEnquire is 0,
      // GetPubaccountList 1, QueryPubaccountInfo 2 and ReadPubaccountMsg 3. The builder checks at
      // build time that the added methods match the descriptor list, so an entry left out here or
      // there fails when the service is bound.
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            METHOD_USER_ENQUIRE,
            asyncUnaryCall(
              new MethodHandlers<
                com.cmcc.selrilin.proto.outer.Pubaccount.UserEnquireRequest,
                com.cmcc.selrilin.proto.outer.Pubaccount.UserEnquireResponse>(
                  this, METHODID_USER_ENQUIRE)))
          .addMethod(
            METHOD_GET_PUBACCOUNT_LIST,
            asyncUnaryCall(
              new MethodHandlers<
                com.cmcc.selrilin.proto.outer.Pubaccount.GetPubaccountListRequest,
                com.cmcc.selrilin.proto.outer.Pubaccount.GetPubaccountListResponse>(
                  this, METHODID_GET_PUBACCOUNT_LIST)))
          .addMethod(
            METHOD_QUERY_PUBACCOUNT_INFO,
            asyncUnaryCall(
              new MethodHandlers<
                com.cmcc.selrilin.proto.outer.Pubaccount.QueryPubaccountInfoRequest,
                com.cmcc.selrilin.proto.outer.Pubaccount.QueryPubaccountInfoResponse>(
                  this, METHODID_QUERY_PUBACCOUNT_INFO)))
          .addMethod(
            METHOD_READ_PUBACCOUNT_MSG,
            asyncUnaryCall(
              new MethodHandlers<
                com.cmcc.selrilin.proto.outer.Pubaccount.ReadPubaccountMsgRequest,
                com.cmcc.selrilin.proto.outer.Pubaccount.ReadPubaccountMsgResponse>(
                  this, METHODID_READ_PUBACCOUNT_MSG)))
          .build();
    }
  }

  /**
   * Callback stub: it holds the channel and CallOptions, and methods such as withDeadlineAfter
   * return new copies through build.
   */
  public static final class PubaccountServiceStub extends io.grpc.stub.AbstractStub<PubaccountServiceStub> {
    private PubaccountServiceStub(io.grpc.Channel channel) {
      super(channel);
    }

    private PubaccountServiceStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected PubaccountServiceStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      // Called by AbstractStub whenever options change; returning the same class keeps a chain of
      // with calls typed as this stub.
      return new PubaccountServiceStub(channel, callOptions);
    }

    public void userEnquire(com.cmcc.selrilin.proto.outer.Pubaccount.UserEnquireRequest request,
        io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Pubaccount.UserEnquireResponse> responseObserver) {
      // Creates a new ClientCall per invocation with this stub's options and returns at once. The
      // reply arrives through onNext and then onCompleted, or a failure through onError.
      asyncUnaryCall(
          getChannel().newCall(METHOD_USER_ENQUIRE, getCallOptions()), request, responseObserver);
    }

    public void getPubaccountList(com.cmcc.selrilin.proto.outer.Pubaccount.GetPubaccountListRequest request,
        io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Pubaccount.GetPubaccountListResponse> responseObserver) {
      // Same pattern as userEnquire, but for the GetPubaccountList descriptor; the observer
      // receives at most one response.
      asyncUnaryCall(
          getChannel().newCall(METHOD_GET_PUBACCOUNT_LIST, getCallOptions()), request, responseObserver);
    }

    public void queryPubaccountInfo(com.cmcc.selrilin.proto.outer.Pubaccount.QueryPubaccountInfoRequest request,
        io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Pubaccount.QueryPubaccountInfoResponse> responseObserver) {
      // Same pattern as userEnquire, but for the QueryPubaccountInfo descriptor.
      asyncUnaryCall(
          getChannel().newCall(METHOD_QUERY_PUBACCOUNT_INFO, getCallOptions()), request, responseObserver);
    }

    public void readPubaccountMsg(com.cmcc.selrilin.proto.outer.Pubaccount.ReadPubaccountMsgRequest request,
        io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Pubaccount.ReadPubaccountMsgResponse> responseObserver) {
      // Same pattern as userEnquire, but for the ReadPubaccountMsg descriptor.
      asyncUnaryCall(
          getChannel().newCall(METHOD_READ_PUBACCOUNT_MSG, getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Blocking stub: each method holds the calling thread until the single response arrives, so a
   * deadline in CallOptions is the way to bound the wait.
   */
  public static final class PubaccountServiceBlockingStub extends io.grpc.stub.AbstractStub<PubaccountServiceBlockingStub> {
    private PubaccountServiceBlockingStub(io.grpc.Channel channel) {
      super(channel);
    }

    private PubaccountServiceBlockingStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected PubaccountServiceBlockingStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      // Returns a copy carrying the new options; the original blocking stub keeps its own options.
      return new PubaccountServiceBlockingStub(channel, callOptions);
    }

    public com.cmcc.selrilin.proto.outer.Pubaccount.UserEnquireResponse userEnquire(com.cmcc.selrilin.proto.outer.Pubaccount.UserEnquireRequest request) {
      // Returns the response directly. A non-OK status, including UNIMPLEMENTED from an
      // unoverridden server method, is thrown as StatusRuntimeException.
      return blockingUnaryCall(
          getChannel(), METHOD_USER_ENQUIRE, getCallOptions(), request);
    }

    public com.cmcc.selrilin.proto.outer.Pubaccount.GetPubaccountListResponse getPubaccountList(com.cmcc.selrilin.proto.outer.Pubaccount.GetPubaccountListRequest request) {
      // Blocks until GetPubaccountList replies, or throws StatusRuntimeException on failure.
      return blockingUnaryCall(
          getChannel(), METHOD_GET_PUBACCOUNT_LIST, getCallOptions(), request);
    }

    public com.cmcc.selrilin.proto.outer.Pubaccount.QueryPubaccountInfoResponse queryPubaccountInfo(com.cmcc.selrilin.proto.outer.Pubaccount.QueryPubaccountInfoRequest request) {
      // Blocks until QueryPubaccountInfo replies, or throws StatusRuntimeException on failure.
      return blockingUnaryCall(
          getChannel(), METHOD_QUERY_PUBACCOUNT_INFO, getCallOptions(), request);
    }

    public com.cmcc.selrilin.proto.outer.Pubaccount.ReadPubaccountMsgResponse readPubaccountMsg(com.cmcc.selrilin.proto.outer.Pubaccount.ReadPubaccountMsgRequest request) {
      // Blocks until ReadPubaccountMsg replies, or throws StatusRuntimeException on failure.
      return blockingUnaryCall(
          getChannel(), METHOD_READ_PUBACCOUNT_MSG, getCallOptions(), request);
    }
  }

  /**
   * Future stub: each method returns a ListenableFuture at once, so one thread can have several of
   * the four calls in flight.
   */
  public static final class PubaccountServiceFutureStub extends io.grpc.stub.AbstractStub<PubaccountServiceFutureStub> {
    private PubaccountServiceFutureStub(io.grpc.Channel channel) {
      super(channel);
    }

    private PubaccountServiceFutureStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected PubaccountServiceFutureStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      // Returns a copy carrying the new options; the original future stub keeps its own options.
      return new PubaccountServiceFutureStub(channel, callOptions);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.cmcc.selrilin.proto.outer.Pubaccount.UserEnquireResponse> userEnquire(
        com.cmcc.selrilin.proto.outer.Pubaccount.UserEnquireRequest request) {
      // The future completes with the response or fails with the call's status; cancelling it
      // cancels the underlying call.
      return futureUnaryCall(
          getChannel().newCall(METHOD_USER_ENQUIRE, getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.cmcc.selrilin.proto.outer.Pubaccount.GetPubaccountListResponse> getPubaccountList(
        com.cmcc.selrilin.proto.outer.Pubaccount.GetPubaccountListRequest request) {
      // Future for GetPubaccountList; it completes with the response or fails with the call's
      // status.
      return futureUnaryCall(
          getChannel().newCall(METHOD_GET_PUBACCOUNT_LIST, getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.cmcc.selrilin.proto.outer.Pubaccount.QueryPubaccountInfoResponse> queryPubaccountInfo(
        com.cmcc.selrilin.proto.outer.Pubaccount.QueryPubaccountInfoRequest request) {
      // Future for QueryPubaccountInfo; it completes with the response or fails with the call's
      // status.
      return futureUnaryCall(
          getChannel().newCall(METHOD_QUERY_PUBACCOUNT_INFO, getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.cmcc.selrilin.proto.outer.Pubaccount.ReadPubaccountMsgResponse> readPubaccountMsg(
        com.cmcc.selrilin.proto.outer.Pubaccount.ReadPubaccountMsgRequest request) {
      // Future for ReadPubaccountMsg; it completes with the response or fails with the call's
      // status.
      return futureUnaryCall(
          getChannel().newCall(METHOD_READ_PUBACCOUNT_MSG, getCallOptions()), request);
    }
  }

  /**
   * Dispatch ids for MethodHandlers. They only need to be distinct, and each must appear both in
   * bindService and as a case in invoke.
   */
  private static final int METHODID_USER_ENQUIRE = 0;
  private static final int METHODID_GET_PUBACCOUNT_LIST = 1;
  private static final int METHODID_QUERY_PUBACCOUNT_INFO = 2;
  private static final int METHODID_READ_PUBACCOUNT_MSG = 3;

  /**
   * Adapter between the server runtime and the service instance. bindService wraps it with
   * ServerCalls.asyncUnaryCall only, so the unary invoke is the one that runs.
   */
  private static class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * The instance that bindService was called on; every handler it creates shares this reference.
     */
    private final PubaccountServiceImplBase serviceImpl;
    private final int methodId;

    public MethodHandlers(PubaccountServiceImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // Dispatches on the id fixed at construction. The unchecked casts rely on bindService
      // pairing each id with the descriptor whose marshallers produce the cast types.
      switch (methodId) {
        case METHODID_USER_ENQUIRE:
          serviceImpl.userEnquire((com.cmcc.selrilin.proto.outer.Pubaccount.UserEnquireRequest) request,
              (io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Pubaccount.UserEnquireResponse>) responseObserver);
          break;
        // Id 1 reaches this case, matching the GetPubaccountList descriptor in bindService.
        case METHODID_GET_PUBACCOUNT_LIST:
          serviceImpl.getPubaccountList((com.cmcc.selrilin.proto.outer.Pubaccount.GetPubaccountListRequest) request,
              (io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Pubaccount.GetPubaccountListResponse>) responseObserver);
          break;
        // Id 2 reaches this case, matching the QueryPubaccountInfo descriptor in bindService.
        case METHODID_QUERY_PUBACCOUNT_INFO:
          serviceImpl.queryPubaccountInfo((com.cmcc.selrilin.proto.outer.Pubaccount.QueryPubaccountInfoRequest) request,
              (io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Pubaccount.QueryPubaccountInfoResponse>) responseObserver);
          break;
        // Id 3 reaches this case, matching the ReadPubaccountMsg descriptor in bindService.
        case METHODID_READ_PUBACCOUNT_MSG:
          serviceImpl.readPubaccountMsg((com.cmcc.selrilin.proto.outer.Pubaccount.ReadPubaccountMsgRequest) request,
              (io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Pubaccount.ReadPubaccountMsgResponse>) responseObserver);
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
      // None of the four methods is streaming, so every id falls through to the assertion.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    // Builds a fresh descriptor on each call. Its method list is what bindService's builder checks
    // the added handlers against, so it must name all four descriptors exactly once.
    return new io.grpc.ServiceDescriptor(SERVICE_NAME, METHOD_USER_ENQUIRE,
        METHOD_GET_PUBACCOUNT_LIST, METHOD_QUERY_PUBACCOUNT_INFO, METHOD_READ_PUBACCOUNT_MSG);
  }
}
