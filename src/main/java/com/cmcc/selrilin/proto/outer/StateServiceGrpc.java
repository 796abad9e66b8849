/*
 * Defines the gRPC contract for a state service with a single unary call, GetState, together with
 * its client stubs and server base class. The static descriptor METHOD_GET_STATE names the remote
 * method and holds protobuf-lite marshallers for the request and response. Clients choose an
 * async, blocking or future stub, each of which sends through a Channel with that descriptor.
 * Servers extend StateServiceImplBase, override getState and register through bindService, which
 * routes requests to the override through MethodHandlers using the method id.
 */
package com.cmcc.selrilin.proto.outer;

import static io.grpc.MethodDescriptor.generateFullMethodName;
import static io.grpc.stub.ClientCalls.asyncUnaryCall;
import static io.grpc.stub.ClientCalls.blockingUnaryCall;
import static io.grpc.stub.ClientCalls.futureUnaryCall;
import static io.grpc.stub.ServerCalls.asyncUnaryCall;
import static io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall;

public class StateServiceGrpc {

  private StateServiceGrpc() {}

  /**
   * Service part of the full method name. The literal passed to generateFullMethodName below must
   * stay equal to it, or ServiceDescriptor will not accept the method.
   */
  public static final String SERVICE_NAME = "outer.state.StateService";

  // Static method descriptors that strictly reflect the proto.
  public static final io.grpc.MethodDescriptor<State.GetStateRequest,
      State.GetStateRespone> METHOD_GET_STATE =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              "outer.state.StateService", "GetState"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(State.GetStateRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(State.GetStateRespone.getDefaultInstance()));

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static StateServiceStub newStub(io.grpc.Channel channel) {
    return new StateServiceStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static StateServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    return new StateServiceBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary and streaming output calls on the service
   */
  public static StateServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    return new StateServiceFutureStub(channel);
  }

  /**
   * <pre>
   * 获取状态
   * </pre>
   */
  public static abstract class StateServiceImplBase implements io.grpc.BindableService {

    /**
     * By default the call is answered with an UNIMPLEMENTED status, so a server must override this
     * method to answer GetState.
     */
    public void getState(State.GetStateRequest request,
        io.grpc.stub.StreamObserver<State.GetStateRespone> responseObserver) {
      asyncUnimplementedUnaryCall(METHOD_GET_STATE, responseObserver);
    }

    /**
     * Attaches one unary handler for METHOD_GET_STATE to the descriptor from getServiceDescriptor.
     * Both must list the same methods, or build rejects the definition.
     */
    @Override public io.grpc.ServerServiceDefinition bindService() {
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            METHOD_GET_STATE,
            asyncUnaryCall(
              new MethodHandlers<
                State.GetStateRequest,
                State.GetStateRespone>(
                  this, METHODID_GET_STATE)))
          .build();
    }
  }

  /**
   * <pre>
   * 获取状态
   * </pre>
   */
  public static final class StateServiceStub extends io.grpc.stub.AbstractStub<StateServiceStub> {
    /**
     * The constructors are private, so stubs come only from newStub or from build.
     */
    private StateServiceStub(io.grpc.Channel channel) {
      super(channel);
    }

    private StateServiceStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Used by AbstractStub's with... methods to copy the stub with new CallOptions over the same
     * channel, leaving the original unchanged.
     */
    @Override
    protected StateServiceStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new StateServiceStub(channel, callOptions);
    }

    public void getState(State.GetStateRequest request,
        io.grpc.stub.StreamObserver<State.GetStateRespone> responseObserver) {
      // Opens a new ClientCall per invocation and sends the one request. The response, or the
      // error status, is delivered to responseObserver.
      asyncUnaryCall(
          getChannel().newCall(METHOD_GET_STATE, getCallOptions()), request, responseObserver);
    }
  }

  /**
   * <pre>
   * 获取状态
   * </pre>
   */
  public static final class StateServiceBlockingStub extends io.grpc.stub.AbstractStub<StateServiceBlockingStub> {
    private StateServiceBlockingStub(io.grpc.Channel channel) {
      super(channel);
    }

    private StateServiceBlockingStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected StateServiceBlockingStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new StateServiceBlockingStub(channel, callOptions);
    }

    public State.GetStateRespone getState(State.GetStateRequest request) {
      // Blocks until the reply arrives. A failed call is thrown as a StatusRuntimeException.
      return blockingUnaryCall(
          getChannel(), METHOD_GET_STATE, getCallOptions(), request);
    }
  }

  /**
   * <pre>
   * 获取状态
   * </pre>
   */
  public static final class StateServiceFutureStub extends io.grpc.stub.AbstractStub<StateServiceFutureStub> {
    private StateServiceFutureStub(io.grpc.Channel channel) {
      super(channel);
    }

    private StateServiceFutureStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected StateServiceFutureStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new StateServiceFutureStub(channel, callOptions);
    }

    public com.google.common.util.concurrent.ListenableFuture<State.GetStateRespone> getState(
        State.GetStateRequest request) {
      // Returns at once. The future completes with the response or the call's failure, and
      // cancelling the future cancels the call.
      return futureUnaryCall(
          getChannel().newCall(METHOD_GET_STATE, getCallOptions()), request);
    }
  }

  /**
   * The only id in use. It is the case label that invoke dispatches on and must match the id
   * passed in bindService.
   */
  private static final int METHODID_GET_STATE = 0;

  /**
   * Adapter that the server invokes for GetState. The streaming interfaces are implemented but
   * never registered, so their invoke always throws.
   */
  private static class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    private final StateServiceImplBase serviceImpl;
    private final int methodId;

    public MethodHandlers(StateServiceImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * The casts are unchecked, but they hold because this id is paired with METHOD_GET_STATE,
     * whose marshaller yields GetStateRequest.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_GET_STATE:
          serviceImpl.getState((State.GetStateRequest) request,
              (io.grpc.stub.StreamObserver<State.GetStateRespone>) responseObserver);
          break;
        // Only an id registered without a matching case reaches this branch, which signals an
        // internal inconsistency.
        default:
          throw new AssertionError();
      }
    }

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
   * Returns a new descriptor on each call, holding the single method under SERVICE_NAME.
   * bindService takes its method set from here.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    return new io.grpc.ServiceDescriptor(SERVICE_NAME,
        METHOD_GET_STATE);
  }
}
