/*
 * Generated gRPC bindings for one unary call, UploadEvent on service outer.event.EventService,
 * with messages encoded by protobuf-lite marshallers. Clients pick a stub flavour (callback,
 * blocking or future). Each flavour sends the request through the shared METHOD_UPLOAD_EVENT
 * descriptor on a Channel, using that stub's CallOptions. Servers subclass EventServiceImplBase
 * and override uploadEvent. bindService then wraps the subclass in a MethodHandlers dispatcher
 * keyed by METHODID_UPLOAD_EVENT, which casts each incoming request and forwards it to the
 * override.
 */
package com.cmcc.selrilin.proto.outer;

import com.google.common.util.concurrent.ListenableFuture;

import io.grpc.BindableService;
import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.MethodDescriptor;
import io.grpc.ServerServiceDefinition;
import io.grpc.ServiceDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;
import io.grpc.stub.AbstractStub;
import io.grpc.stub.ClientCalls;
import io.grpc.stub.ServerCalls;
import io.grpc.stub.StreamObserver;

public class EventServiceGrpc {

  /**
   * The private constructor keeps the class from being instantiated, so only its static factories,
   * descriptors and nested types are used.
   */
  private EventServiceGrpc() {}

  /**
   * The same literal is repeated in METHOD_UPLOAD_EVENT and getServiceDescriptor, and all three
   * must stay equal or the service and its method will not line up when bound.
   */
  public static final String SERVICE_NAME = "outer.event.EventService";

  // Static method descriptors that strictly reflect the proto.
  public static final MethodDescriptor<Event.UploadEventRequest,
      Event.UploadEventResponse> METHOD_UPLOAD_EVENT =
      MethodDescriptor.create(
          MethodDescriptor.MethodType.UNARY,
          MethodDescriptor.generateFullMethodName(
              "outer.event.EventService", "UploadEvent"),
          ProtoLiteUtils.marshaller(Event.UploadEventRequest.getDefaultInstance()),
          ProtoLiteUtils.marshaller(Event.UploadEventResponse.getDefaultInstance()));

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static EventServiceStub newStub(Channel channel) {
    return new EventServiceStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static EventServiceBlockingStub newBlockingStub(
      Channel channel) {
    return new EventServiceBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary and streaming output calls on the service
   */
  public static EventServiceFutureStub newFutureStub(
      Channel channel) {
    return new EventServiceFutureStub(channel);
  }

  /**
   * Base class for the server implementation of the service EventService
   */
  public static abstract class EventServiceImplBase implements BindableService {

    /**
     * <pre>
     *** 上报事件
     * </pre>
     */
    public void uploadEvent(Event.UploadEventRequest request,
                            StreamObserver<Event.UploadEventResponse> responseObserver) {
      // Unless a subclass overrides this method, each call is answered with an UNIMPLEMENTED
      // status and the request is ignored.
      ServerCalls.asyncUnimplementedUnaryCall(METHOD_UPLOAD_EVENT, responseObserver);
    }

    @java.lang.Override public ServerServiceDefinition bindService() {
      // The builder rejects a method whose full name belongs to another service, so
      // METHOD_UPLOAD_EVENT has to share the descriptor's service name.
      return ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            METHOD_UPLOAD_EVENT,
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Event.UploadEventRequest,
                Event.UploadEventResponse>(
                  this, METHODID_UPLOAD_EVENT)))
          .build();
    }
  }

  /**
   * Stub implementation of the service EventService
   */
  public static final class EventServiceStub extends AbstractStub<EventServiceStub> {
    private EventServiceStub(Channel channel) {
      super(channel);
    }

    private EventServiceStub(Channel channel, CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls this when methods such as withDeadline produce a copy with changed
     * CallOptions, so the original stub is left as it was.
     */
    @java.lang.Override
    protected EventServiceStub build(Channel channel,
        CallOptions callOptions) {
      return new EventServiceStub(channel, callOptions);
    }

    /**
     * <pre>
     *** 上报事件
     * </pre>
     */
    public void uploadEvent(Event.UploadEventRequest request,
        StreamObserver<Event.UploadEventResponse> responseObserver) {
      // A fresh ClientCall is created for each invocation, and the single response reaches
      // responseObserver as onNext then onCompleted, or as onError on failure.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(METHOD_UPLOAD_EVENT, getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Stub implementation of the service EventService
   */
  public static final class EventServiceBlockingStub extends AbstractStub<EventServiceBlockingStub> {
    private EventServiceBlockingStub(Channel channel) {
      super(channel);
    }

    private EventServiceBlockingStub(Channel channel, CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected EventServiceBlockingStub build(Channel channel,
        CallOptions callOptions) {
      return new EventServiceBlockingStub(channel, callOptions);
    }

    /**
     * <pre>
     *** 上报事件
     * </pre>
     */
    public Event.UploadEventResponse uploadEvent(Event.UploadEventRequest request) {
      // The calling thread waits until the server replies, and a failed call surfaces as a thrown
      // runtime exception instead of a return value.
      return ClientCalls.blockingUnaryCall(
          getChannel(), METHOD_UPLOAD_EVENT, getCallOptions(), request);
    }
  }

  /**
   * Stub implementation of the service EventService
   */
  public static final class EventServiceFutureStub extends AbstractStub<EventServiceFutureStub> {
    private EventServiceFutureStub(Channel channel) {
      super(channel);
    }

    private EventServiceFutureStub(Channel channel, CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected EventServiceFutureStub build(Channel channel,
        CallOptions callOptions) {
      return new EventServiceFutureStub(channel, callOptions);
    }

    /**
     * <pre>
     *** 上报事件
     * </pre>
     */
    public ListenableFuture<Event.UploadEventResponse> uploadEvent(
        Event.UploadEventRequest request) {
      // The call starts at once, and a failure completes the returned future exceptionally rather
      // than throwing here.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(METHOD_UPLOAD_EVENT, getCallOptions()), request);
    }
  }

  /**
   * This id is passed to MethodHandlers by bindService and selects the matching case in invoke, so
   * the two must use the same constant.
   */
  private static final int METHODID_UPLOAD_EVENT = 0;

  /**
   * The class implements all four handler shapes so one type can serve any call kind, though here
   * only the unary invoke is reached.
   */
  private static class MethodHandlers<Req, Resp> implements
      ServerCalls.UnaryMethod<Req, Resp>,
      ServerCalls.ServerStreamingMethod<Req, Resp>,
      ServerCalls.ClientStreamingMethod<Req, Resp>,
      ServerCalls.BidiStreamingMethod<Req, Resp> {
    private final EventServiceImplBase serviceImpl;
    private final int methodId;

    public MethodHandlers(EventServiceImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, StreamObserver<Resp> responseObserver) {
      // For example, a handler built with methodId 0 casts its arguments to the UploadEvent types
      // and delegates to serviceImpl.uploadEvent.
      switch (methodId) {
        case METHODID_UPLOAD_EVENT:
          serviceImpl.uploadEvent((Event.UploadEventRequest) request,
              (StreamObserver<Event.UploadEventResponse>) responseObserver);
          break;
        default:
          // Any id without a case is an internal inconsistency, so it fails loudly instead of
          // dropping the call.
          throw new AssertionError();
      }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public StreamObserver<Req> invoke(StreamObserver<Resp> responseObserver) {
      // The service declares no streaming methods, so this overload has no valid id and always
      // throws.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * A new descriptor is built on every call and lists the service's single method.
   */
  public static ServiceDescriptor getServiceDescriptor() {
    return new ServiceDescriptor(
        "outer.event.EventService",
        METHOD_UPLOAD_EVENT);
  }

}
