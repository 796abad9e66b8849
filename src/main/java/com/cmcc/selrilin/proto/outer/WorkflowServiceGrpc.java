/*
 * Defines the gRPC binding for the service named by SERVICE_NAME, which has seven request/response
 * (unary) methods. Each static method descriptor pairs a full method name with protobuf-lite
 * marshallers built from the message default instances. Three client stub classes (callback,
 * blocking and ListenableFuture) send calls over a Channel using those descriptors. On the server,
 * a subclass of WorkflowServiceImplBase overrides the methods it serves, and bindService registers
 * each descriptor with a MethodHandlers object whose integer id routes the decoded request back to
 * that override. The only shared state is static final descriptors and ids, so nothing here needs
 * a particular call order.
 */
package com.cmcc.selrilin.proto.outer;

public class WorkflowServiceGrpc {

  /**
   * The private constructor blocks instances, so everything is reached through the static fields,
   * factories and nested classes.
   */
  private WorkflowServiceGrpc() {}

  /**
   * Each descriptor below spells this same name as a literal when building its full method name,
   * and getServiceDescriptor pairs this constant with all seven descriptors, so renaming the
   * service means changing every one of those places together.
   */
  public static final String SERVICE_NAME = "outer.workflow.WorkflowService";

  // Static method descriptors that strictly reflect the proto.
  public static final io.grpc.MethodDescriptor<Workflow.GetWorkflowRequest,
      Workflow.GetWorkflowResponse> METHOD_GET_WORKFLOW =
      io.grpc.MethodDescriptor.<Workflow.GetWorkflowRequest, Workflow.GetWorkflowResponse>create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          io.grpc.MethodDescriptor.generateFullMethodName(
              "outer.workflow.WorkflowService", "GetWorkflow"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
              Workflow.GetWorkflowRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
              Workflow.GetWorkflowResponse.getDefaultInstance()));
  /**
   * generateFullMethodName joins service and method with a slash, giving
   * "outer.workflow.WorkflowService/AddPersonalRemind", which is the path both client and server
   * must agree on; the marshallers use each message's default instance to reach its parser for
   * decoding and its serializer for encoding.
   */
  public static final io.grpc.MethodDescriptor<Workflow.AddPersonalRemindRequest,
      Workflow.AddPersonalRemindResponse> METHOD_ADD_PERSONAL_REMIND =
      io.grpc.MethodDescriptor.<Workflow.AddPersonalRemindRequest, Workflow.AddPersonalRemindResponse>create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          io.grpc.MethodDescriptor.generateFullMethodName(
              "outer.workflow.WorkflowService", "AddPersonalRemind"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
              Workflow.AddPersonalRemindRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
              Workflow.AddPersonalRemindResponse.getDefaultInstance()));
  /**
   * UNARY means exactly one request message and one response message per call, which is why every
   * stub and handler for this descriptor uses the unary helpers.
   */
  public static final io.grpc.MethodDescriptor<Workflow.GetCalendarPointRequest,
      Workflow.GetCalendarPointResponse> METHOD_GET_CALENDAR_POINT =
      io.grpc.MethodDescriptor.<Workflow.GetCalendarPointRequest, Workflow.GetCalendarPointResponse>create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          io.grpc.MethodDescriptor.generateFullMethodName(
              "outer.workflow.WorkflowService", "GetCalendarPoint"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
              Workflow.GetCalendarPointRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
              Workflow.GetCalendarPointResponse.getDefaultInstance()));
  /**
   * The response type named here, EditPersonalRemindRespone, is the same one used by the stubs,
   * the server base method and the handler cast, so a change to the message class name has to be
   * made in all of them at once.
   */
  public static final io.grpc.MethodDescriptor<Workflow.EditPersonalRemindRequest,
      Workflow.EditPersonalRemindRespone> METHOD_EDIT_PERSONAL_REMIND =
      io.grpc.MethodDescriptor.<Workflow.EditPersonalRemindRequest, Workflow.EditPersonalRemindRespone>create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          io.grpc.MethodDescriptor.generateFullMethodName(
              "outer.workflow.WorkflowService", "EditPersonalRemind"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
              Workflow.EditPersonalRemindRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
              Workflow.EditPersonalRemindRespone.getDefaultInstance()));
  /**
   * Like the other descriptors, this one is created once at class load and reused by every call,
   * stub and server binding.
   */
  public static final io.grpc.MethodDescriptor<Workflow.DeletePersonalRemindRequest,
      Workflow.DeletePersonalRemindResponse> METHOD_DELETE_PERSONAL_REMIND =
      io.grpc.MethodDescriptor.<Workflow.DeletePersonalRemindRequest, Workflow.DeletePersonalRemindResponse>create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          io.grpc.MethodDescriptor.generateFullMethodName(
              "outer.workflow.WorkflowService", "DeletePersonalRemind"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
              Workflow.DeletePersonalRemindRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
              Workflow.DeletePersonalRemindResponse.getDefaultInstance()));
  /**
   * The request and response marshallers must match the message types the server expects, or the
   * peer will fail to parse the bytes it receives.
   */
  public static final io.grpc.MethodDescriptor<Workflow.GetWorkflowListRequest,
      Workflow.GetWorkflowListResponse> METHOD_GET_WORKFLOW_LIST =
      io.grpc.MethodDescriptor.<Workflow.GetWorkflowListRequest, Workflow.GetWorkflowListResponse>create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          io.grpc.MethodDescriptor.generateFullMethodName(
              "outer.workflow.WorkflowService", "GetWorkflowList"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
              Workflow.GetWorkflowListRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
              Workflow.GetWorkflowListResponse.getDefaultInstance()));
  /**
   * The response type CleanRedRespoonse appears in the same set of places as this descriptor's
   * generic type, so it must be kept in step with every one of them.
   */
  public static final io.grpc.MethodDescriptor<Workflow.CleanRedRequest,
      Workflow.CleanRedRespoonse> METHOD_CLEAN_RED =
      io.grpc.MethodDescriptor.<Workflow.CleanRedRequest, Workflow.CleanRedRespoonse>create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          io.grpc.MethodDescriptor.generateFullMethodName(
              "outer.workflow.WorkflowService", "CleanRed"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
              Workflow.CleanRedRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
              Workflow.CleanRedRespoonse.getDefaultInstance()));

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static WorkflowServiceStub newStub(io.grpc.Channel channel) {
    // Each call returns a new stub with default CallOptions, and stubs are cheap to create, so
    // callers can make one per configuration.
    return new WorkflowServiceStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static WorkflowServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Calls on this stub hold the calling thread until the response arrives; a failed call
    // surfaces as a thrown StatusRuntimeException instead of a returned value.
    return new WorkflowServiceBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary and streaming output calls on the service
   */
  public static WorkflowServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Calls on this stub return at once with a future that completes with the response or fails
    // with the call's status.
    return new WorkflowServiceFutureStub(channel);
  }

  /**
   * A server implementation extends this class and overrides the methods it supports; any method
   * left alone still answers callers, but with an UNIMPLEMENTED status.
   */
  public static abstract class WorkflowServiceImplBase implements io.grpc.BindableService {

    /**
     * <pre>
     * 查询流程
     * </pre>
     */
    public void getWorkflow(Workflow.GetWorkflowRequest request,
        io.grpc.stub.StreamObserver<Workflow.GetWorkflowResponse> responseObserver) {
      // The request is ignored, and the observer receives an UNIMPLEMENTED error that names this
      // method's descriptor, so the client gets a clear status and the call does not hang.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(METHOD_GET_WORKFLOW, responseObserver);
    }

    /**
     * <pre>
     * 创建日历提醒
     * </pre>
     */
    public void addPersonalRemind(Workflow.AddPersonalRemindRequest request,
        io.grpc.stub.StreamObserver<Workflow.AddPersonalRemindResponse> responseObserver) {
      // Like every default here, this replies UNIMPLEMENTED until a subclass overrides it.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(METHOD_ADD_PERSONAL_REMIND, responseObserver);
    }

    /**
     * <pre>
     * 获取日历点
     * </pre>
     */
    public void getCalendarPoint(Workflow.GetCalendarPointRequest request,
        io.grpc.stub.StreamObserver<Workflow.GetCalendarPointResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(METHOD_GET_CALENDAR_POINT, responseObserver);
    }

    /**
     * <pre>
     * 编辑日历提醒
     * </pre>
     */
    public void editPersonalRemind(Workflow.EditPersonalRemindRequest request,
        io.grpc.stub.StreamObserver<Workflow.EditPersonalRemindRespone> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(METHOD_EDIT_PERSONAL_REMIND, responseObserver);
    }

    /**
     * <pre>
     * 删除日历提醒
     * </pre>
     */
    public void deletePersonalRemind(Workflow.DeletePersonalRemindRequest request,
        io.grpc.stub.StreamObserver<Workflow.DeletePersonalRemindResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(METHOD_DELETE_PERSONAL_REMIND, responseObserver);
    }

    /**
     * <pre>
     * 查询流程列表
     * </pre>
     */
    public void getWorkflowList(Workflow.GetWorkflowListRequest request,
        io.grpc.stub.StreamObserver<Workflow.GetWorkflowListResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(METHOD_GET_WORKFLOW_LIST, responseObserver);
    }

    /**
     * <pre>
     * 清红点
     * </pre>
     */
    public void cleanRed(Workflow.CleanRedRequest request,
        io.grpc.stub.StreamObserver<Workflow.CleanRedRespoonse> responseObserver) {
      // An override must finish by calling onNext once and then onCompleted, or by calling
      // onError; otherwise the client's call never completes.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(METHOD_CLEAN_RED, responseObserver);
    }

    /**
     * The builder starts from getServiceDescriptor, and building checks that the methods added
     * match that descriptor's method list, so adding an rpc means updating both places.
     */
    @java.lang.Override public io.grpc.ServerServiceDefinition bindService() {
      // Each addMethod pairs a descriptor with a handler carrying the matching METHODID; pairing
      // METHOD_CLEAN_RED with METHODID_GET_WORKFLOW, for example, would cast a CleanRedRequest to
      // GetWorkflowRequest and throw ClassCastException on the first call.
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            METHOD_GET_WORKFLOW,
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Workflow.GetWorkflowRequest,
                Workflow.GetWorkflowResponse>(
                  this, METHODID_GET_WORKFLOW)))
          .addMethod(
            METHOD_ADD_PERSONAL_REMIND,
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Workflow.AddPersonalRemindRequest,
                Workflow.AddPersonalRemindResponse>(
                  this, METHODID_ADD_PERSONAL_REMIND)))
          .addMethod(
            METHOD_GET_CALENDAR_POINT,
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Workflow.GetCalendarPointRequest,
                Workflow.GetCalendarPointResponse>(
                  this, METHODID_GET_CALENDAR_POINT)))
          .addMethod(
            METHOD_EDIT_PERSONAL_REMIND,
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Workflow.EditPersonalRemindRequest,
                Workflow.EditPersonalRemindRespone>(
                  this, METHODID_EDIT_PERSONAL_REMIND)))
          .addMethod(
            METHOD_DELETE_PERSONAL_REMIND,
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Workflow.DeletePersonalRemindRequest,
                Workflow.DeletePersonalRemindResponse>(
                  this, METHODID_DELETE_PERSONAL_REMIND)))
          .addMethod(
            METHOD_GET_WORKFLOW_LIST,
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Workflow.GetWorkflowListRequest,
                Workflow.GetWorkflowListResponse>(
                  this, METHODID_GET_WORKFLOW_LIST)))
          .addMethod(
            METHOD_CLEAN_RED,
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Workflow.CleanRedRequest,
                Workflow.CleanRedRespoonse>(
                  this, METHODID_CLEAN_RED)))
          .build();
    }
  }

  /**
   * Callback-style client stub; AbstractStub instances are immutable, so methods such as
   * withDeadline return a fresh stub through build rather than changing this one.
   */
  public static final class WorkflowServiceStub extends io.grpc.stub.AbstractStub<WorkflowServiceStub> {
    private WorkflowServiceStub(io.grpc.Channel channel) {
      super(channel);
    }

    private WorkflowServiceStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls this whenever a with-style method changes the options, so it must return
     * the same concrete stub type.
     */
    @java.lang.Override
    protected WorkflowServiceStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new WorkflowServiceStub(channel, callOptions);
    }

    /**
     * <pre>
     * 查询流程
     * </pre>
     */
    public void getWorkflow(Workflow.GetWorkflowRequest request,
        io.grpc.stub.StreamObserver<Workflow.GetWorkflowResponse> responseObserver) {
      // asyncUnaryCall starts the call, sends the single request and half-closes; the observer
      // then gets one onNext followed by onCompleted, or a single onError carrying the failure
      // status.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(METHOD_GET_WORKFLOW, getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * 创建日历提醒
     * </pre>
     */
    public void addPersonalRemind(Workflow.AddPersonalRemindRequest request,
        io.grpc.stub.StreamObserver<Workflow.AddPersonalRemindResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(METHOD_ADD_PERSONAL_REMIND, getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * 获取日历点
     * </pre>
     */
    public void getCalendarPoint(Workflow.GetCalendarPointRequest request,
        io.grpc.stub.StreamObserver<Workflow.GetCalendarPointResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(METHOD_GET_CALENDAR_POINT, getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * 编辑日历提醒
     * </pre>
     */
    public void editPersonalRemind(Workflow.EditPersonalRemindRequest request,
        io.grpc.stub.StreamObserver<Workflow.EditPersonalRemindRespone> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(METHOD_EDIT_PERSONAL_REMIND, getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * 删除日历提醒
     * </pre>
     */
    public void deletePersonalRemind(Workflow.DeletePersonalRemindRequest request,
        io.grpc.stub.StreamObserver<Workflow.DeletePersonalRemindResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(METHOD_DELETE_PERSONAL_REMIND, getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * 查询流程列表
     * </pre>
     */
    public void getWorkflowList(Workflow.GetWorkflowListRequest request,
        io.grpc.stub.StreamObserver<Workflow.GetWorkflowListResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(METHOD_GET_WORKFLOW_LIST, getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * 清红点
     * </pre>
     */
    public void cleanRed(Workflow.CleanRedRequest request,
        io.grpc.stub.StreamObserver<Workflow.CleanRedRespoonse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(METHOD_CLEAN_RED, getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Blocking client stub; it shares the channel and call options model of the async stub but
   * returns responses directly.
   */
  public static final class WorkflowServiceBlockingStub extends io.grpc.stub.AbstractStub<WorkflowServiceBlockingStub> {
    private WorkflowServiceBlockingStub(io.grpc.Channel channel) {
      super(channel);
    }

    private WorkflowServiceBlockingStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected WorkflowServiceBlockingStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      // Returning this type keeps options such as deadlines attached to a blocking stub after a
      // with-style call.
      return new WorkflowServiceBlockingStub(channel, callOptions);
    }

    /**
     * <pre>
     * 查询流程
     * </pre>
     */
    public Workflow.GetWorkflowResponse getWorkflow(Workflow.GetWorkflowRequest request) {
      // blockingUnaryCall creates the call from the channel, descriptor and current options, waits
      // for completion, and returns the single response or throws StatusRuntimeException.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), METHOD_GET_WORKFLOW, getCallOptions(), request);
    }

    /**
     * <pre>
     * 创建日历提醒
     * </pre>
     */
    public Workflow.AddPersonalRemindResponse addPersonalRemind(Workflow.AddPersonalRemindRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), METHOD_ADD_PERSONAL_REMIND, getCallOptions(), request);
    }

    /**
     * <pre>
     * 获取日历点
     * </pre>
     */
    public Workflow.GetCalendarPointResponse getCalendarPoint(Workflow.GetCalendarPointRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), METHOD_GET_CALENDAR_POINT, getCallOptions(), request);
    }

    /**
     * <pre>
     * 编辑日历提醒
     * </pre>
     */
    public Workflow.EditPersonalRemindRespone editPersonalRemind(Workflow.EditPersonalRemindRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), METHOD_EDIT_PERSONAL_REMIND, getCallOptions(), request);
    }

    /**
     * <pre>
     * 删除日历提醒
     * </pre>
     */
    public Workflow.DeletePersonalRemindResponse deletePersonalRemind(Workflow.DeletePersonalRemindRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), METHOD_DELETE_PERSONAL_REMIND, getCallOptions(), request);
    }

    /**
     * <pre>
     * 查询流程列表
     * </pre>
     */
    public Workflow.GetWorkflowListResponse getWorkflowList(Workflow.GetWorkflowListRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), METHOD_GET_WORKFLOW_LIST, getCallOptions(), request);
    }

    /**
     * <pre>
     * 清红点
     * </pre>
     */
    public Workflow.CleanRedRespoonse cleanRed(Workflow.CleanRedRequest request) {
      // Like the other blocking methods, any deadline set on this stub bounds how long the thread
      // waits here.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), METHOD_CLEAN_RED, getCallOptions(), request);
    }
  }

  /**
   * Future-style client stub, whose methods return Guava ListenableFuture values that callers can
   * chain or wait on.
   */
  public static final class WorkflowServiceFutureStub extends io.grpc.stub.AbstractStub<WorkflowServiceFutureStub> {
    private WorkflowServiceFutureStub(io.grpc.Channel channel) {
      super(channel);
    }

    private WorkflowServiceFutureStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected WorkflowServiceFutureStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new WorkflowServiceFutureStub(channel, callOptions);
    }

    /**
     * <pre>
     * 查询流程
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<Workflow.GetWorkflowResponse> getWorkflow(
        Workflow.GetWorkflowRequest request) {
      // futureUnaryCall sends the request and returns a future tied to the call; cancelling the
      // future also cancels the underlying call.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(METHOD_GET_WORKFLOW, getCallOptions()), request);
    }

    /**
     * <pre>
     * 创建日历提醒
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<Workflow.AddPersonalRemindResponse> addPersonalRemind(
        Workflow.AddPersonalRemindRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(METHOD_ADD_PERSONAL_REMIND, getCallOptions()), request);
    }

    /**
     * <pre>
     * 获取日历点
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<Workflow.GetCalendarPointResponse> getCalendarPoint(
        Workflow.GetCalendarPointRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(METHOD_GET_CALENDAR_POINT, getCallOptions()), request);
    }

    /**
     * <pre>
     * 编辑日历提醒
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<Workflow.EditPersonalRemindRespone> editPersonalRemind(
        Workflow.EditPersonalRemindRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(METHOD_EDIT_PERSONAL_REMIND, getCallOptions()), request);
    }

    /**
     * <pre>
     * 删除日历提醒
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<Workflow.DeletePersonalRemindResponse> deletePersonalRemind(
        Workflow.DeletePersonalRemindRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(METHOD_DELETE_PERSONAL_REMIND, getCallOptions()), request);
    }

    /**
     * <pre>
     * 查询流程列表
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<Workflow.GetWorkflowListResponse> getWorkflowList(
        Workflow.GetWorkflowListRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(METHOD_GET_WORKFLOW_LIST, getCallOptions()), request);
    }

    /**
     * <pre>
     * 清红点
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<Workflow.CleanRedRespoonse> cleanRed(
        Workflow.CleanRedRequest request) {
      // A failed call makes the future fail, so get() throws ExecutionException wrapping the
      // status exception.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(METHOD_CLEAN_RED, getCallOptions()), request);
    }
  }

  /**
   * These ids exist only to select a branch in MethodHandlers.invoke; they must stay distinct, and
   * each must be the one passed alongside its descriptor in bindService.
   */
  private static final int METHODID_GET_WORKFLOW = 0;
  private static final int METHODID_ADD_PERSONAL_REMIND = 1;
  private static final int METHODID_GET_CALENDAR_POINT = 2;
  private static final int METHODID_EDIT_PERSONAL_REMIND = 3;
  private static final int METHODID_DELETE_PERSONAL_REMIND = 4;
  private static final int METHODID_GET_WORKFLOW_LIST = 5;
  /**
   * The highest id is 6, for seven methods; a new method needs a new unique id plus a case in the
   * unary switch.
   */
  private static final int METHODID_CLEAN_RED = 6;

  /**
   * One handler class covers every call shape, which lets bindService pass it to asyncUnaryCall;
   * with only unary methods defined, just the two-argument invoke does real work.
   */
  private static class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * The server object whose overridden methods receive the dispatched calls; one handler is
     * created for each method at binding time.
     */
    private final WorkflowServiceImplBase serviceImpl;
    /**
     * Selects which service method this handler forwards to, for example 2 for getCalendarPoint.
     */
    private final int methodId;

    public MethodHandlers(WorkflowServiceImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * The casts are unchecked because Req and Resp are erased; they hold only because bindService
     * pairs each id with the descriptor of the same message types.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        // For example, a handler built with METHODID_GET_WORKFLOW (0) lands here and passes the
        // request and observer on to getWorkflow.
        case METHODID_GET_WORKFLOW:
          serviceImpl.getWorkflow((Workflow.GetWorkflowRequest) request,
              (io.grpc.stub.StreamObserver<Workflow.GetWorkflowResponse>) responseObserver);
          break;
        case METHODID_ADD_PERSONAL_REMIND:
          serviceImpl.addPersonalRemind((Workflow.AddPersonalRemindRequest) request,
              (io.grpc.stub.StreamObserver<Workflow.AddPersonalRemindResponse>) responseObserver);
          break;
        case METHODID_GET_CALENDAR_POINT:
          serviceImpl.getCalendarPoint((Workflow.GetCalendarPointRequest) request,
              (io.grpc.stub.StreamObserver<Workflow.GetCalendarPointResponse>) responseObserver);
          break;
        case METHODID_EDIT_PERSONAL_REMIND:
          serviceImpl.editPersonalRemind((Workflow.EditPersonalRemindRequest) request,
              (io.grpc.stub.StreamObserver<Workflow.EditPersonalRemindRespone>) responseObserver);
          break;
        case METHODID_DELETE_PERSONAL_REMIND:
          serviceImpl.deletePersonalRemind((Workflow.DeletePersonalRemindRequest) request,
              (io.grpc.stub.StreamObserver<Workflow.DeletePersonalRemindResponse>) responseObserver);
          break;
        case METHODID_GET_WORKFLOW_LIST:
          serviceImpl.getWorkflowList((Workflow.GetWorkflowListRequest) request,
              (io.grpc.stub.StreamObserver<Workflow.GetWorkflowListResponse>) responseObserver);
          break;
        case METHODID_CLEAN_RED:
          serviceImpl.cleanRed((Workflow.CleanRedRequest) request,
              (io.grpc.stub.StreamObserver<Workflow.CleanRedRespoonse>) responseObserver);
          break;
        // An id with no case means the ids and bindService have drifted apart, so the call fails
        // loudly rather than being dropped in silence.
        default:
          throw new AssertionError();
      }
    }

    /**
     * This streaming entry point has no cases because no method streams, so any id throws
     * AssertionError; it is only reached for streaming registrations, which bindService never
     * makes.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Each call builds a new descriptor listing all seven methods; bindService relies on this list
   * matching the methods it adds.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    return new io.grpc.ServiceDescriptor(SERVICE_NAME,
        METHOD_GET_WORKFLOW,
        METHOD_ADD_PERSONAL_REMIND,
        METHOD_GET_CALENDAR_POINT,
        METHOD_EDIT_PERSONAL_REMIND,
        METHOD_DELETE_PERSONAL_REMIND,
        METHOD_GET_WORKFLOW_LIST,
        METHOD_CLEAN_RED);
  }
}
