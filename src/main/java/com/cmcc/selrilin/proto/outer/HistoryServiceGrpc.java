/*
 * Defines the client and server bindings for a gRPC service with six unary calls, each described
 * once by a static method descriptor that holds its full method name and protobuf-lite marshallers
 * for its request and response messages. Clients choose one of three stub styles: callback,
 * blocking or ListenableFuture. All three take their calls from the same descriptors over a
 * caller-supplied Channel. Servers subclass the abstract base, override the calls they serve, and
 * register it through bindService. bindService pairs each descriptor with a handler keyed by an
 * integer id, and that handler routes each incoming request back to the matching overridden
 * method. The descriptors, the ids, the handler switch and the service descriptor must list the
 * same six calls.
 */
package com.cmcc.selrilin.proto.outer;

import static io.grpc.MethodDescriptor.generateFullMethodName;
import static io.grpc.stub.ClientCalls.asyncUnaryCall;
import static io.grpc.stub.ClientCalls.blockingUnaryCall;
import static io.grpc.stub.ClientCalls.futureUnaryCall;
import static io.grpc.stub.ServerCalls.asyncUnaryCall;
import static io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall;

/**
 * Holder for the service's descriptors, stub factories and server base class; it has only static
 * members and nested types.
 */
public class HistoryServiceGrpc {

  /**
   * A private constructor keeps the holder from being instantiated.
   */
  private HistoryServiceGrpc() {}

  /**
   * getServiceDescriptor uses this constant, while each method descriptor below repeats the same
   * literal, so renaming the service means changing every occurrence together.
   */
  public static final String SERVICE_NAME = "outer.history.HistoryService";

  /**
   * generateFullMethodName joins service and method with a slash, giving
   * "outer.history.HistoryService/MessageSync". Each marshaller takes a default instance as the
   * prototype it uses to parse incoming bytes into that message type.
   */
  public static final io.grpc.MethodDescriptor<History.MessageSyncRequest,
      History.MsgGetResponse> METHOD_MESSAGE_SYNC =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              "outer.history.HistoryService", "MessageSync"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(History.MessageSyncRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(History.MsgGetResponse.getDefaultInstance()));
  /**
   * Returns the same response type as MessageSync, so a client can handle both replies with one
   * code path.
   */
  public static final io.grpc.MethodDescriptor<History.ChatHistoryMessageGetRequest,
      History.MsgGetResponse> METHOD_CHAT_HISTORY_MESSAGE_GET =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              "outer.history.HistoryService", "ChatHistoryMessageGet"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(History.ChatHistoryMessageGetRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(History.MsgGetResponse.getDefaultInstance()));
  /**
   * This call also answers with MsgGetResponse, so three calls share that type and only the
   * request type differs between them.
   */
  public static final io.grpc.MethodDescriptor<History.GroupHistoryMessageGetRequest,
      History.MsgGetResponse> METHOD_GROUP_HISTORY_MESSAGE_GET =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              "outer.history.HistoryService", "GroupHistoryMessageGet"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(History.GroupHistoryMessageGetRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(History.MsgGetResponse.getDefaultInstance()));
  /**
   * This call is the only one of the six with its own response type, SyncSendGUIDResponse.
   */
  public static final io.grpc.MethodDescriptor<History.SyncSendGUIDRequest,
      History.SyncSendGUIDResponse> METHOD_SYNC_SEND_GUID =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              "outer.history.HistoryService", "SyncSendGUID"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(History.SyncSendGUIDRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(History.SyncSendGUIDResponse.getDefaultInstance()));
  /**
   * Both removal calls reply with MessageRemoveResponse and differ only in their request message.
   */
  public static final io.grpc.MethodDescriptor<History.ChatMessageRemoveRequest,
      History.MessageRemoveResponse> METHOD_CHAT_MESSAGE_REMOVE =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              "outer.history.HistoryService", "ChatMessageRemove"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(History.ChatMessageRemoveRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(History.MessageRemoveResponse.getDefaultInstance()));
  /**
   * Like every descriptor here this one is UNARY, which is why bindService wraps each handler with
   * the unary adapter.
   */
  public static final io.grpc.MethodDescriptor<History.GroupMessageRemoveRequest,
      History.MessageRemoveResponse> METHOD_GROUP_MESSAGE_REMOVE =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              "outer.history.HistoryService", "GroupMessageRemove"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(History.GroupMessageRemoveRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(History.MessageRemoveResponse.getDefaultInstance()));

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static HistoryServiceStub newStub(io.grpc.Channel channel) {
    // Calls on this stub return at once, and the result arrives later on the StreamObserver the
    // caller passes in. The stub only wraps the channel, so the caller keeps ownership of it and
    // must shut it down.
    return new HistoryServiceStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static HistoryServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Each call on this stub holds the calling thread until the reply arrives or the call fails. A
    // failed call is thrown as a StatusRuntimeException.
    return new HistoryServiceBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary and streaming output calls on the service
   */
  public static HistoryServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Each call on this stub returns a Guava ListenableFuture at once, and the reply or error
    // completes it later.
    return new HistoryServiceFutureStub(channel);
  }

  /**
   * Server implementations extend this class and override the calls they support. The base
   * versions of all six calls answer with an UNIMPLEMENTED status, so a partial implementation
   * still binds and serves every call.
   */
  public static abstract class HistoryServiceImplBase implements io.grpc.BindableService {

    public void messageSync(History.MessageSyncRequest request,
        io.grpc.stub.StreamObserver<History.MsgGetResponse> responseObserver) {
      // The request is ignored. The observer receives an UNIMPLEMENTED error that names the full
      // method.
      asyncUnimplementedUnaryCall(METHOD_MESSAGE_SYNC, responseObserver);
    }

    public void chatHistoryMessageGet(History.ChatHistoryMessageGetRequest request,
        io.grpc.stub.StreamObserver<History.MsgGetResponse> responseObserver) {
      asyncUnimplementedUnaryCall(METHOD_CHAT_HISTORY_MESSAGE_GET, responseObserver);
    }

    public void groupHistoryMessageGet(History.GroupHistoryMessageGetRequest request,
        io.grpc.stub.StreamObserver<History.MsgGetResponse> responseObserver) {
      asyncUnimplementedUnaryCall(METHOD_GROUP_HISTORY_MESSAGE_GET, responseObserver);
    }

    public void syncSendGUID(History.SyncSendGUIDRequest request,
        io.grpc.stub.StreamObserver<History.SyncSendGUIDResponse> responseObserver) {
      asyncUnimplementedUnaryCall(METHOD_SYNC_SEND_GUID, responseObserver);
    }

    public void chatMessageRemove(History.ChatMessageRemoveRequest request,
        io.grpc.stub.StreamObserver<History.MessageRemoveResponse> responseObserver) {
      asyncUnimplementedUnaryCall(METHOD_CHAT_MESSAGE_REMOVE, responseObserver);
    }

    public void groupMessageRemove(History.GroupMessageRemoveRequest request,
        io.grpc.stub.StreamObserver<History.MessageRemoveResponse> responseObserver) {
      asyncUnimplementedUnaryCall(METHOD_GROUP_MESSAGE_REMOVE, responseObserver);
    }

    /**
     * Links each of the six descriptors to this instance so a server can register it.
     */
    @java.lang.Override public io.grpc.ServerServiceDefinition bindService() {
      // Each addMethod pairs a descriptor with a handler whose id selects the Java method to call.
      // If a descriptor were paired with the wrong id, requests would reach the wrong override and
      // fail on the cast in MethodHandlers.invoke. build() checks the registered methods against
      // getServiceDescriptor, so a call listed on one side but not the other raises an exception
      // at bind time.
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            METHOD_MESSAGE_SYNC,
            asyncUnaryCall(
              new MethodHandlers<
                History.MessageSyncRequest,
                History.MsgGetResponse>(
                  this, METHODID_MESSAGE_SYNC)))
          .addMethod(
            METHOD_CHAT_HISTORY_MESSAGE_GET,
            asyncUnaryCall(
              new MethodHandlers<
                History.ChatHistoryMessageGetRequest,
                History.MsgGetResponse>(
                  this, METHODID_CHAT_HISTORY_MESSAGE_GET)))
          .addMethod(
            METHOD_GROUP_HISTORY_MESSAGE_GET,
            asyncUnaryCall(
              new MethodHandlers<
                History.GroupHistoryMessageGetRequest,
                History.MsgGetResponse>(
                  this, METHODID_GROUP_HISTORY_MESSAGE_GET)))
          .addMethod(
            METHOD_SYNC_SEND_GUID,
            asyncUnaryCall(
              new MethodHandlers<
                History.SyncSendGUIDRequest,
                History.SyncSendGUIDResponse>(
                  this, METHODID_SYNC_SEND_GUID)))
          .addMethod(
            METHOD_CHAT_MESSAGE_REMOVE,
            asyncUnaryCall(
              new MethodHandlers<
                History.ChatMessageRemoveRequest,
                History.MessageRemoveResponse>(
                  this, METHODID_CHAT_MESSAGE_REMOVE)))
          .addMethod(
            METHOD_GROUP_MESSAGE_REMOVE,
            asyncUnaryCall(
              new MethodHandlers<
                History.GroupMessageRemoveRequest,
                History.MessageRemoveResponse>(
                  this, METHODID_GROUP_MESSAGE_REMOVE)))
          .build();
    }
  }

  /**
   * Callback-style client. Like the other two stubs it keeps its channel and CallOptions fixed,
   * and each with-method makes a new copy.
   */
  public static final class HistoryServiceStub extends io.grpc.stub.AbstractStub<HistoryServiceStub> {
    private HistoryServiceStub(io.grpc.Channel channel) {
      super(channel);
    }

    /**
     * Used only by build, which carries changed call options such as a deadline into the new copy.
     */
    private HistoryServiceStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub's with-methods call this method to make a copy with new options, so each
     * subclass must return an instance of its own type.
     */
    @java.lang.Override
    protected HistoryServiceStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new HistoryServiceStub(channel, callOptions);
    }

    public void messageSync(History.MessageSyncRequest request,
        io.grpc.stub.StreamObserver<History.MsgGetResponse> responseObserver) {
      // A new ClientCall is created on every invocation with the stub's current options.
      // asyncUnaryCall sends the single request and half-closes the call. The observer then gets
      // one onNext followed by onCompleted, or an onError instead.
      asyncUnaryCall(
          getChannel().newCall(METHOD_MESSAGE_SYNC, getCallOptions()), request, responseObserver);
    }

    /**
     * Follows the same pattern as messageSync. Only the descriptor and the message types change,
     * and that holds for each call below.
     */
    public void chatHistoryMessageGet(History.ChatHistoryMessageGetRequest request,
        io.grpc.stub.StreamObserver<History.MsgGetResponse> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(METHOD_CHAT_HISTORY_MESSAGE_GET, getCallOptions()), request, responseObserver);
    }

    public void groupHistoryMessageGet(History.GroupHistoryMessageGetRequest request,
        io.grpc.stub.StreamObserver<History.MsgGetResponse> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(METHOD_GROUP_HISTORY_MESSAGE_GET, getCallOptions()), request, responseObserver);
    }

    public void syncSendGUID(History.SyncSendGUIDRequest request,
        io.grpc.stub.StreamObserver<History.SyncSendGUIDResponse> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(METHOD_SYNC_SEND_GUID, getCallOptions()), request, responseObserver);
    }

    public void chatMessageRemove(History.ChatMessageRemoveRequest request,
        io.grpc.stub.StreamObserver<History.MessageRemoveResponse> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(METHOD_CHAT_MESSAGE_REMOVE, getCallOptions()), request, responseObserver);
    }

    public void groupMessageRemove(History.GroupMessageRemoveRequest request,
        io.grpc.stub.StreamObserver<History.MessageRemoveResponse> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(METHOD_GROUP_MESSAGE_REMOVE, getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Blocking client, suited to threads that are allowed to wait, not event loops.
   */
  public static final class HistoryServiceBlockingStub extends io.grpc.stub.AbstractStub<HistoryServiceBlockingStub> {
    private HistoryServiceBlockingStub(io.grpc.Channel channel) {
      super(channel);
    }

    private HistoryServiceBlockingStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected HistoryServiceBlockingStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new HistoryServiceBlockingStub(channel, callOptions);
    }

    public History.MsgGetResponse messageSync(History.MessageSyncRequest request) {
      // blockingUnaryCall creates the call, sends the request and waits for the single reply. Any
      // non-OK status is thrown to the caller.
      return blockingUnaryCall(
          getChannel(), METHOD_MESSAGE_SYNC, getCallOptions(), request);
    }

    public History.MsgGetResponse chatHistoryMessageGet(History.ChatHistoryMessageGetRequest request) {
      return blockingUnaryCall(
          getChannel(), METHOD_CHAT_HISTORY_MESSAGE_GET, getCallOptions(), request);
    }

    public History.MsgGetResponse groupHistoryMessageGet(History.GroupHistoryMessageGetRequest request) {
      return blockingUnaryCall(
          getChannel(), METHOD_GROUP_HISTORY_MESSAGE_GET, getCallOptions(), request);
    }

    /**
     * Returns SyncSendGUIDResponse, unlike the three read calls above, which return
     * MsgGetResponse.
     */
    public History.SyncSendGUIDResponse syncSendGUID(History.SyncSendGUIDRequest request) {
      return blockingUnaryCall(
          getChannel(), METHOD_SYNC_SEND_GUID, getCallOptions(), request);
    }

    public History.MessageRemoveResponse chatMessageRemove(History.ChatMessageRemoveRequest request) {
      return blockingUnaryCall(
          getChannel(), METHOD_CHAT_MESSAGE_REMOVE, getCallOptions(), request);
    }

    public History.MessageRemoveResponse groupMessageRemove(History.GroupMessageRemoveRequest request) {
      return blockingUnaryCall(
          getChannel(), METHOD_GROUP_MESSAGE_REMOVE, getCallOptions(), request);
    }
  }

  /**
   * Future-style client for callers that chain or combine results without blocking.
   */
  public static final class HistoryServiceFutureStub extends io.grpc.stub.AbstractStub<HistoryServiceFutureStub> {
    private HistoryServiceFutureStub(io.grpc.Channel channel) {
      super(channel);
    }

    private HistoryServiceFutureStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected HistoryServiceFutureStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new HistoryServiceFutureStub(channel, callOptions);
    }

    public com.google.common.util.concurrent.ListenableFuture<History.MsgGetResponse> messageSync(
        History.MessageSyncRequest request) {
      // The future fails with a StatusRuntimeException when the call ends with an error.
      // Cancelling the future cancels the underlying call.
      return futureUnaryCall(
          getChannel().newCall(METHOD_MESSAGE_SYNC, getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<History.MsgGetResponse> chatHistoryMessageGet(
        History.ChatHistoryMessageGetRequest request) {
      return futureUnaryCall(
          getChannel().newCall(METHOD_CHAT_HISTORY_MESSAGE_GET, getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<History.MsgGetResponse> groupHistoryMessageGet(
        History.GroupHistoryMessageGetRequest request) {
      return futureUnaryCall(
          getChannel().newCall(METHOD_GROUP_HISTORY_MESSAGE_GET, getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<History.SyncSendGUIDResponse> syncSendGUID(
        History.SyncSendGUIDRequest request) {
      return futureUnaryCall(
          getChannel().newCall(METHOD_SYNC_SEND_GUID, getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<History.MessageRemoveResponse> chatMessageRemove(
        History.ChatMessageRemoveRequest request) {
      return futureUnaryCall(
          getChannel().newCall(METHOD_CHAT_MESSAGE_REMOVE, getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<History.MessageRemoveResponse> groupMessageRemove(
        History.GroupMessageRemoveRequest request) {
      return futureUnaryCall(
          getChannel().newCall(METHOD_GROUP_MESSAGE_REMOVE, getCallOptions()), request);
    }
  }

  /**
   * These ids matter only inside this file. bindService stores them in the handlers and the invoke
   * switch reads them back, so each one must be distinct and match its case label.
   */
  private static final int METHODID_MESSAGE_SYNC = 0;
  private static final int METHODID_CHAT_HISTORY_MESSAGE_GET = 1;
  private static final int METHODID_GROUP_HISTORY_MESSAGE_GET = 2;
  private static final int METHODID_SYNC_SEND_GUID = 3;
  private static final int METHODID_CHAT_MESSAGE_REMOVE = 4;
  private static final int METHODID_GROUP_MESSAGE_REMOVE = 5;

  /**
   * Implements all four ServerCalls handler interfaces so one class can be passed to any adapter.
   * bindService wraps every instance with asyncUnaryCall, so only the unary invoke is ever reached
   * here.
   */
  private static class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * The implementation that receives the requests. Every handler built by one bindService call
     * shares this same instance.
     */
    private final HistoryServiceImplBase serviceImpl;
    /**
     * Fixed when the handler is built and used on every request to pick a case.
     */
    private final int methodId;

    public MethodHandlers(HistoryServiceImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * The unchecked casts hold only when the handler was registered under the descriptor whose
     * message types match its id.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // For example, a handler built with METHODID_SYNC_SEND_GUID, which is 3, sends each request
      // to syncSendGUID. Any id outside 0 to 5 falls through to the AssertionError.
      switch (methodId) {
        case METHODID_MESSAGE_SYNC:
          serviceImpl.messageSync((History.MessageSyncRequest) request,
              (io.grpc.stub.StreamObserver<History.MsgGetResponse>) responseObserver);
          break;
        case METHODID_CHAT_HISTORY_MESSAGE_GET:
          serviceImpl.chatHistoryMessageGet((History.ChatHistoryMessageGetRequest) request,
              (io.grpc.stub.StreamObserver<History.MsgGetResponse>) responseObserver);
          break;
        case METHODID_GROUP_HISTORY_MESSAGE_GET:
          serviceImpl.groupHistoryMessageGet((History.GroupHistoryMessageGetRequest) request,
              (io.grpc.stub.StreamObserver<History.MsgGetResponse>) responseObserver);
          break;
        case METHODID_SYNC_SEND_GUID:
          serviceImpl.syncSendGUID((History.SyncSendGUIDRequest) request,
              (io.grpc.stub.StreamObserver<History.SyncSendGUIDResponse>) responseObserver);
          break;
        case METHODID_CHAT_MESSAGE_REMOVE:
          serviceImpl.chatMessageRemove((History.ChatMessageRemoveRequest) request,
              (io.grpc.stub.StreamObserver<History.MessageRemoveResponse>) responseObserver);
          break;
        case METHODID_GROUP_MESSAGE_REMOVE:
          serviceImpl.groupMessageRemove((History.GroupMessageRemoveRequest) request,
              (io.grpc.stub.StreamObserver<History.MessageRemoveResponse>) responseObserver);
          break;
        default:
          throw new AssertionError();
      }
    }

    // The service has no streaming methods.
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // No id has a case here, so any call to this method throws. It is never reached because
      // bindService registers no streaming adapter.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * A new descriptor is built on each call. The ServiceDescriptor constructor rejects a method
   * whose service name differs from SERVICE_NAME and rejects duplicate method names.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    return new io.grpc.ServiceDescriptor(SERVICE_NAME,
        METHOD_MESSAGE_SYNC,
        METHOD_CHAT_HISTORY_MESSAGE_GET,
        METHOD_GROUP_HISTORY_MESSAGE_GET,
        METHOD_SYNC_SEND_GUID,
        METHOD_CHAT_MESSAGE_REMOVE,
        METHOD_GROUP_MESSAGE_REMOVE);
  }
}
