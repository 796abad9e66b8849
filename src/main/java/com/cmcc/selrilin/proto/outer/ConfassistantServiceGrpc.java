/*
 * Exposes one remote service, named by SERVICE_NAME, with five unary RPCs over Confassistant
 * protobuf-lite messages, for both servers and clients. Each RPC has one static MethodDescriptor
 * that fixes its wire name and how requests and replies are encoded. The server base class, the
 * three client stub styles and the service descriptor all refer to these same objects. A server
 * subclasses ConfassistantServiceImplBase and registers it through bindService, which wraps each
 * method in a MethodHandlers keyed by an integer id that routes incoming calls back to the
 * overridden method. Clients pass a Channel to one of the three factory methods to get a callback,
 * blocking or future stub.
 */
package com.cmcc.selrilin.proto.outer;

import io.grpc.stub.ClientCalls;
import io.grpc.stub.ServerCalls;

public class ConfassistantServiceGrpc {

  /**
   * Only the static members are meant to be used, so no instance can be made.
   */
  private ConfassistantServiceGrpc() {}

  /**
   * Has to equal the service part passed to every generateFullMethodName call below, because
   * getServiceDescriptor pairs this name with those descriptors and gRPC routes calls by the full
   * name.
   */
  public static final String SERVICE_NAME = "outer.confassistant.ConfassistantService";

  /**
   * This descriptor's full name comes out as
   * outer.confassistant.ConfassistantService/GetConferenceList, the service name and method name
   * joined by a slash. Each marshaller reads bytes into, and writes them from, the message type of
   * the default instance it is given.
   */
  public static final io.grpc.MethodDescriptor<Confassistant.GetConferenceListRequest,
      Confassistant.GetConferenceListResponse> METHOD_GET_CONFERENCE_LIST =
      io.grpc.MethodDescriptor.<Confassistant.GetConferenceListRequest, Confassistant.GetConferenceListResponse>create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          io.grpc.MethodDescriptor.generateFullMethodName(
              "outer.confassistant.ConfassistantService", "GetConferenceList"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(Confassistant.GetConferenceListRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(Confassistant.GetConferenceListResponse.getDefaultInstance()));
  /**
   * UNARY means one request message and one reply per call. All five descriptors here use it,
   * which is why only unary server and client helpers appear in this file.
   */
  public static final io.grpc.MethodDescriptor<Confassistant.CreateConferenceRequest,
      Confassistant.CreateConferenceResponse> METHOD_CREATE_CONFERENCE =
      io.grpc.MethodDescriptor.<Confassistant.CreateConferenceRequest, Confassistant.CreateConferenceResponse>create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          io.grpc.MethodDescriptor.generateFullMethodName(
              "outer.confassistant.ConfassistantService", "CreateConference"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(Confassistant.CreateConferenceRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(Confassistant.CreateConferenceResponse.getDefaultInstance()));
  public static final io.grpc.MethodDescriptor<Confassistant.ConfirmConferenceRequest,
      Confassistant.ConfirmConferenceResponse> METHOD_CONFIRM_CONFERENCE =
      io.grpc.MethodDescriptor.<Confassistant.ConfirmConferenceRequest, Confassistant.ConfirmConferenceResponse>create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          io.grpc.MethodDescriptor.generateFullMethodName(
              "outer.confassistant.ConfassistantService", "ConfirmConference"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(Confassistant.ConfirmConferenceRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(Confassistant.ConfirmConferenceResponse.getDefaultInstance()));
  public static final io.grpc.MethodDescriptor<Confassistant.AbsentConferenceRequest,
      Confassistant.AbsentConferenceResponse> METHOD_ABSENT_CONFERENCE =
      io.grpc.MethodDescriptor.<Confassistant.AbsentConferenceRequest, Confassistant.AbsentConferenceResponse>create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          io.grpc.MethodDescriptor.generateFullMethodName(
              "outer.confassistant.ConfassistantService", "AbsentConference"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(Confassistant.AbsentConferenceRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(Confassistant.AbsentConferenceResponse.getDefaultInstance()));
  /**
   * The five descriptors are built once when the class loads and are shared by every stub and
   * server. Keeping the same five in getServiceDescriptor keeps them in line with what bindService
   * registers.
   */
  public static final io.grpc.MethodDescriptor<Confassistant.GetConferenceInfoRequest,
      Confassistant.GetConferenceInfoResponse> METHOD_GET_CONFERENCE_INFO =
      io.grpc.MethodDescriptor.<Confassistant.GetConferenceInfoRequest, Confassistant.GetConferenceInfoResponse>create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          io.grpc.MethodDescriptor.generateFullMethodName(
              "outer.confassistant.ConfassistantService", "GetConferenceInfo"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(Confassistant.GetConferenceInfoRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(Confassistant.GetConferenceInfoResponse.getDefaultInstance()));

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static ConfassistantServiceStub newStub(io.grpc.Channel channel) {
    // The stub's methods return at once and report the reply or error to a StreamObserver.
    return new ConfassistantServiceStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static ConfassistantServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Each call on this stub waits on the calling thread until the server replies or the call
    // fails.
    return new ConfassistantServiceBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary and streaming output calls on the service
   */
  public static ConfassistantServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Each call on this stub returns a ListenableFuture that completes with the reply or fails
    // with the call's error.
    return new ConfassistantServiceFutureStub(channel);
  }

  /**
   * Servers extend this class and override the RPCs they serve. Any method left as is answers with
   * the UNIMPLEMENTED status, so a partial server still binds all five names.
   */
  public static abstract class ConfassistantServiceImplBase implements io.grpc.BindableService {

    /**
     * <pre>
     *获取会议列表
     * </pre>
     */
    public void getConferenceList(Confassistant.GetConferenceListRequest request,
        io.grpc.stub.StreamObserver<Confassistant.GetConferenceListResponse> responseObserver) {
      // Closes the call through the observer with UNIMPLEMENTED rather than throwing, so the
      // client gets an ordinary gRPC error status.
      ServerCalls.asyncUnimplementedUnaryCall(METHOD_GET_CONFERENCE_LIST, responseObserver);
    }

    /**
     * <pre>
     *创建会议
     * </pre>
     */
    public void createConference(Confassistant.CreateConferenceRequest request,
        io.grpc.stub.StreamObserver<Confassistant.CreateConferenceResponse> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(METHOD_CREATE_CONFERENCE, responseObserver);
    }

    /**
     * <pre>
     *确认方案
     * </pre>
     */
    public void confirmConference(Confassistant.ConfirmConferenceRequest request,
        io.grpc.stub.StreamObserver<Confassistant.ConfirmConferenceResponse> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(METHOD_CONFIRM_CONFERENCE, responseObserver);
    }

    public void absentConference(Confassistant.AbsentConferenceRequest request,
        io.grpc.stub.StreamObserver<Confassistant.AbsentConferenceResponse> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(METHOD_ABSENT_CONFERENCE, responseObserver);
    }

    public void getConferenceInfo(Confassistant.GetConferenceInfoRequest request,
        io.grpc.stub.StreamObserver<Confassistant.GetConferenceInfoResponse> responseObserver) {
      ServerCalls.asyncUnimplementedUnaryCall(METHOD_GET_CONFERENCE_INFO, responseObserver);
    }

    /**
     * Builds the server-side table from method descriptor to handler. Each entry gives
     * MethodHandlers this instance and the id matching that descriptor; pairing a descriptor with
     * another method's id would send calls to the wrong overridden method through a failing cast.
     */
    @java.lang.Override public io.grpc.ServerServiceDefinition bindService() {
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            METHOD_GET_CONFERENCE_LIST,
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Confassistant.GetConferenceListRequest,
                Confassistant.GetConferenceListResponse>(
                  this, METHODID_GET_CONFERENCE_LIST)))
          .addMethod(
            METHOD_CREATE_CONFERENCE,
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Confassistant.CreateConferenceRequest,
                Confassistant.CreateConferenceResponse>(
                  this, METHODID_CREATE_CONFERENCE)))
          .addMethod(
            METHOD_CONFIRM_CONFERENCE,
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Confassistant.ConfirmConferenceRequest,
                Confassistant.ConfirmConferenceResponse>(
                  this, METHODID_CONFIRM_CONFERENCE)))
          .addMethod(
            METHOD_ABSENT_CONFERENCE,
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Confassistant.AbsentConferenceRequest,
                Confassistant.AbsentConferenceResponse>(
                  this, METHODID_ABSENT_CONFERENCE)))
          .addMethod(
            METHOD_GET_CONFERENCE_INFO,
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Confassistant.GetConferenceInfoRequest,
                Confassistant.GetConferenceInfoResponse>(
                  this, METHODID_GET_CONFERENCE_INFO)))
          .build();
    }
  }

  /**
   * Callback stub. AbstractStub setters such as those for deadlines or options return new copies
   * made through build, so configuring a copy never changes this one.
   */
  public static final class ConfassistantServiceStub extends io.grpc.stub.AbstractStub<ConfassistantServiceStub> {
    private ConfassistantServiceStub(io.grpc.Channel channel) {
      super(channel);
    }

    private ConfassistantServiceStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls this to make the copy with changed CallOptions. It has to return this
     * same stub type so that a chain of setters still ends in an object with the RPC methods.
     */
    @java.lang.Override
    protected ConfassistantServiceStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new ConfassistantServiceStub(channel, callOptions);
    }

    /**
     * <pre>
     *获取会议列表
     * </pre>
     */
    public void getConferenceList(Confassistant.GetConferenceListRequest request,
        io.grpc.stub.StreamObserver<Confassistant.GetConferenceListResponse> responseObserver) {
      // Starts a fresh call on the channel with this stub's options and returns before the reply.
      // On success the observer gets onNext and then onCompleted; on failure it gets onError.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(METHOD_GET_CONFERENCE_LIST, getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     *创建会议
     * </pre>
     */
    public void createConference(Confassistant.CreateConferenceRequest request,
        io.grpc.stub.StreamObserver<Confassistant.CreateConferenceResponse> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(METHOD_CREATE_CONFERENCE, getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     *确认方案
     * </pre>
     */
    public void confirmConference(Confassistant.ConfirmConferenceRequest request,
        io.grpc.stub.StreamObserver<Confassistant.ConfirmConferenceResponse> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(METHOD_CONFIRM_CONFERENCE, getCallOptions()), request, responseObserver);
    }

    public void absentConference(Confassistant.AbsentConferenceRequest request,
        io.grpc.stub.StreamObserver<Confassistant.AbsentConferenceResponse> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(METHOD_ABSENT_CONFERENCE, getCallOptions()), request, responseObserver);
    }

    public void getConferenceInfo(Confassistant.GetConferenceInfoRequest request,
        io.grpc.stub.StreamObserver<Confassistant.GetConferenceInfoResponse> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(METHOD_GET_CONFERENCE_INFO, getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Blocking stub: a failed call shows up as a StatusRuntimeException thrown from the method
   * instead of through an observer.
   */
  public static final class ConfassistantServiceBlockingStub extends io.grpc.stub.AbstractStub<ConfassistantServiceBlockingStub> {
    private ConfassistantServiceBlockingStub(io.grpc.Channel channel) {
      super(channel);
    }

    private ConfassistantServiceBlockingStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected ConfassistantServiceBlockingStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new ConfassistantServiceBlockingStub(channel, callOptions);
    }

    /**
     * <pre>
     *获取会议列表
     * </pre>
     */
    public Confassistant.GetConferenceListResponse getConferenceList(Confassistant.GetConferenceListRequest request) {
      // Passes the channel and descriptor rather than a ready call, so blockingUnaryCall creates
      // the call itself and waits for its single reply.
      return ClientCalls.blockingUnaryCall(
          getChannel(), METHOD_GET_CONFERENCE_LIST, getCallOptions(), request);
    }

    /**
     * <pre>
     *创建会议
     * </pre>
     */
    public Confassistant.CreateConferenceResponse createConference(Confassistant.CreateConferenceRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), METHOD_CREATE_CONFERENCE, getCallOptions(), request);
    }

    /**
     * <pre>
     *确认方案
     * </pre>
     */
    public Confassistant.ConfirmConferenceResponse confirmConference(Confassistant.ConfirmConferenceRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), METHOD_CONFIRM_CONFERENCE, getCallOptions(), request);
    }

    public Confassistant.AbsentConferenceResponse absentConference(Confassistant.AbsentConferenceRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), METHOD_ABSENT_CONFERENCE, getCallOptions(), request);
    }

    public Confassistant.GetConferenceInfoResponse getConferenceInfo(Confassistant.GetConferenceInfoRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), METHOD_GET_CONFERENCE_INFO, getCallOptions(), request);
    }
  }

  /**
   * Future stub: callers can attach listeners to the returned futures or block on get.
   */
  public static final class ConfassistantServiceFutureStub extends io.grpc.stub.AbstractStub<ConfassistantServiceFutureStub> {
    private ConfassistantServiceFutureStub(io.grpc.Channel channel) {
      super(channel);
    }

    private ConfassistantServiceFutureStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected ConfassistantServiceFutureStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new ConfassistantServiceFutureStub(channel, callOptions);
    }

    /**
     * <pre>
     *获取会议列表
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<Confassistant.GetConferenceListResponse> getConferenceList(
        Confassistant.GetConferenceListRequest request) {
      // Cancelling the returned future cancels the underlying call.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(METHOD_GET_CONFERENCE_LIST, getCallOptions()), request);
    }

    /**
     * <pre>
     *创建会议
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<Confassistant.CreateConferenceResponse> createConference(
        Confassistant.CreateConferenceRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(METHOD_CREATE_CONFERENCE, getCallOptions()), request);
    }

    /**
     * <pre>
     *确认方案
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<Confassistant.ConfirmConferenceResponse> confirmConference(
        Confassistant.ConfirmConferenceRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(METHOD_CONFIRM_CONFERENCE, getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<Confassistant.AbsentConferenceResponse> absentConference(
        Confassistant.AbsentConferenceRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(METHOD_ABSENT_CONFERENCE, getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<Confassistant.GetConferenceInfoResponse> getConferenceInfo(
        Confassistant.GetConferenceInfoRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(METHOD_GET_CONFERENCE_INFO, getCallOptions()), request);
    }
  }

  /**
   * These ids only have to be distinct and agree between bindService and the switch in
   * MethodHandlers. Their values carry no meaning on the wire, where the full method names are
   * used.
   */
  private static final int METHODID_GET_CONFERENCE_LIST = 0;
  private static final int METHODID_CREATE_CONFERENCE = 1;
  private static final int METHODID_CONFIRM_CONFERENCE = 2;
  private static final int METHODID_ABSENT_CONFERENCE = 3;
  private static final int METHODID_GET_CONFERENCE_INFO = 4;

  /**
   * One adapter type serves every RPC. bindService makes one instance per method, and the stored
   * id picks which overridden service method a call reaches.
   */
  private static class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * The server object whose methods receive the calls, shared by all handlers made in one
     * bindService call.
     */
    private final ConfassistantServiceImplBase serviceImpl;
    private final int methodId;

    public MethodHandlers(ConfassistantServiceImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // Reached for unary calls through asyncUnaryCall. The casts are unchecked, but they hold
      // because each id is bound only with the descriptor of the matching message types.
      switch (methodId) {
        case METHODID_GET_CONFERENCE_LIST:
          serviceImpl.getConferenceList((Confassistant.GetConferenceListRequest) request,
              (io.grpc.stub.StreamObserver<Confassistant.GetConferenceListResponse>) responseObserver);
          break;
        case METHODID_CREATE_CONFERENCE:
          serviceImpl.createConference((Confassistant.CreateConferenceRequest) request,
              (io.grpc.stub.StreamObserver<Confassistant.CreateConferenceResponse>) responseObserver);
          break;
        case METHODID_CONFIRM_CONFERENCE:
          serviceImpl.confirmConference((Confassistant.ConfirmConferenceRequest) request,
              (io.grpc.stub.StreamObserver<Confassistant.ConfirmConferenceResponse>) responseObserver);
          break;
        case METHODID_ABSENT_CONFERENCE:
          serviceImpl.absentConference((Confassistant.AbsentConferenceRequest) request,
              (io.grpc.stub.StreamObserver<Confassistant.AbsentConferenceResponse>) responseObserver);
          break;
        case METHODID_GET_CONFERENCE_INFO:
          serviceImpl.getConferenceInfo((Confassistant.GetConferenceInfoRequest) request,
              (io.grpc.stub.StreamObserver<Confassistant.GetConferenceInfoResponse>) responseObserver);
          break;
        default:
          // An id with no case here means bindService and this switch are out of step.
          throw new AssertionError();
      }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // Streaming form of invoke. No RPC here streams, so every id falls to the default and
      // throws; bindService registers handlers only through asyncUnaryCall, so calls come in
      // through the other overload.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    // Makes a new descriptor on each call. bindService passes it to its builder, which ties the
    // handlers added there to these five methods.
    return new io.grpc.ServiceDescriptor(SERVICE_NAME,
        METHOD_GET_CONFERENCE_LIST,
        METHOD_CREATE_CONFERENCE,
        METHOD_CONFIRM_CONFERENCE,
        METHOD_ABSENT_CONFERENCE,
        METHOD_GET_CONFERENCE_INFO);
  }

}
