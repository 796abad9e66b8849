/*
 * Declares a gRPC contacts service with eight unary methods and gives both client and server
 * access to it. Each method is described by a static MethodDescriptor that holds its full name and
 * the protobuf-lite marshallers for its request and response types. Clients get one of three stubs
 * from a Channel: async with callbacks, blocking, or future-based. Each stub method opens a call
 * with the matching descriptor and its current CallOptions. On the server, a subclass of
 * ContactsServiceImplBase overrides the methods it serves. bindService then ties each descriptor
 * to a MethodHandlers object, which uses an integer method id to send each incoming request to the
 * right override.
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
 *
 * 通讯录
 *
 * </pre>
 */
public class ContactsServiceGrpc {

  /**
   * The class only holds static members and nested types, so the private constructor stops anyone
   * from creating an instance.
   */
  private ContactsServiceGrpc() {}

  /**
   * Each descriptor below and getServiceDescriptor must use this same name. The descriptors repeat
   * the literal instead of using this constant, so a rename has to change every copy, or the
   * server builder will reject methods that name a different service.
   */
  public static final String SERVICE_NAME = "outer.contacts.ContactsService";

  // Static method descriptors that strictly reflect the proto.
  public static final io.grpc.MethodDescriptor<com.cmcc.selrilin.proto.outer.Contacts.GetCorpListRequest,
      com.cmcc.selrilin.proto.outer.Contacts.GetCorpListResponse> METHOD_GET_CORP_LIST =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              "outer.contacts.ContactsService", "GetCorpList"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
              com.cmcc.selrilin.proto.outer.Contacts.GetCorpListRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
              com.cmcc.selrilin.proto.outer.Contacts.GetCorpListResponse.getDefaultInstance()));
  /**
   * Every descriptor is built the same way. The type is UNARY, meaning one request and one
   * response. generateFullMethodName joins the service and method names with a slash, for example
   * "outer.contacts.ContactsService/GetCorpDetailInfo", which is the path the client sends and the
   * server matches. The two marshallers take a default message instance, use it to parse incoming
   * bytes into that message type, and serialize outgoing messages.
   */
  public static final io.grpc.MethodDescriptor<com.cmcc.selrilin.proto.outer.Contacts.GetCorpDetailInfoRequest,
      com.cmcc.selrilin.proto.outer.Contacts.GetCorpDetailInfoResponse> METHOD_GET_CORP_DETAIL_INFO =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              "outer.contacts.ContactsService", "GetCorpDetailInfo"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
              com.cmcc.selrilin.proto.outer.Contacts.GetCorpDetailInfoRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
              com.cmcc.selrilin.proto.outer.Contacts.GetCorpDetailInfoResponse.getDefaultInstance()));
  /**
   * The generic parameters on the field must match the message types given to the two marshallers,
   * so the compiler catches a request or response type that is paired with the wrong descriptor.
   */
  public static final io.grpc.MethodDescriptor<com.cmcc.selrilin.proto.outer.Contacts.GetFullCorpContactsRequest,
      com.cmcc.selrilin.proto.outer.Contacts.GetFullCorpContactsResponse> METHOD_GET_FULL_CORP_CONTACTS =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              "outer.contacts.ContactsService", "GetFullCorpContacts"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
              com.cmcc.selrilin.proto.outer.Contacts.GetFullCorpContactsRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
              com.cmcc.selrilin.proto.outer.Contacts.GetFullCorpContactsResponse.getDefaultInstance()));
  /**
   * These static finals are initialized in declaration order when the class loads, so they already
   * exist before any stub, bindService or getServiceDescriptor uses them.
   */
  public static final io.grpc.MethodDescriptor<com.cmcc.selrilin.proto.outer.Contacts.GetModifiedCorpContactsRequest,
      com.cmcc.selrilin.proto.outer.Contacts.GetModifiedCorpContactsResponse> METHOD_GET_MODIFIED_CORP_CONTACTS =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              "outer.contacts.ContactsService", "GetModifiedCorpContacts"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
              com.cmcc.selrilin.proto.outer.Contacts.GetModifiedCorpContactsRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
              com.cmcc.selrilin.proto.outer.Contacts.GetModifiedCorpContactsResponse.getDefaultInstance()));
  /**
   * The same descriptor object is used on both sides: client stubs pass it to newCall, and
   * bindService registers it on the server. The name string and the marshaller types must agree
   * with the peer for a call to decode.
   */
  public static final io.grpc.MethodDescriptor<com.cmcc.selrilin.proto.outer.Contacts.SetTopContactsRequest,
      com.cmcc.selrilin.proto.outer.Contacts.SetTopContactsResponse> METHOD_SET_TOP_CONTACTS =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              "outer.contacts.ContactsService", "SetTopContacts"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
              com.cmcc.selrilin.proto.outer.Contacts.SetTopContactsRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
              com.cmcc.selrilin.proto.outer.Contacts.SetTopContactsResponse.getDefaultInstance()));
  /**
   * The method-name part of the full name is case-sensitive. "CancelTopContacts" must match
   * exactly what the other end registers, or the server answers UNIMPLEMENTED.
   */
  public static final io.grpc.MethodDescriptor<com.cmcc.selrilin.proto.outer.Contacts.CancelTopContactsRequest,
      com.cmcc.selrilin.proto.outer.Contacts.CancelTopContactsResponse> METHOD_CANCEL_TOP_CONTACTS =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              "outer.contacts.ContactsService", "CancelTopContacts"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
              com.cmcc.selrilin.proto.outer.Contacts.CancelTopContactsRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
              com.cmcc.selrilin.proto.outer.Contacts.CancelTopContactsResponse.getDefaultInstance()));
  /**
   * Built in the same way as the descriptors above. It is listed in getServiceDescriptor, so
   * bindService must add a handler for it.
   */
  public static final io.grpc.MethodDescriptor<com.cmcc.selrilin.proto.outer.Contacts.GetTopContactsRequest,
      com.cmcc.selrilin.proto.outer.Contacts.GetTopContactsResponse> METHOD_GET_TOP_CONTACTS =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              "outer.contacts.ContactsService", "GetTopContacts"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
              com.cmcc.selrilin.proto.outer.Contacts.GetTopContactsRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
              com.cmcc.selrilin.proto.outer.Contacts.GetTopContactsResponse.getDefaultInstance()));
  /**
   * This is the last of the eight descriptors. Adding a new method means adding a descriptor here,
   * an id constant, a switch case in MethodHandlers, an addMethod entry in bindService and an
   * entry in getServiceDescriptor.
   */
  public static final io.grpc.MethodDescriptor<com.cmcc.selrilin.proto.outer.Contacts.SetCorpUserNameRequest,
      com.cmcc.selrilin.proto.outer.Contacts.SetCorpUserNameResponse> METHOD_SET_CORP_USER_NAME =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              "outer.contacts.ContactsService", "SetCorpUserName"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
              com.cmcc.selrilin.proto.outer.Contacts.SetCorpUserNameRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
              com.cmcc.selrilin.proto.outer.Contacts.SetCorpUserNameResponse.getDefaultInstance()));

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static ContactsServiceStub newStub(io.grpc.Channel channel) {
    // The returned stub uses default CallOptions. Results arrive on the StreamObserver passed to
    // each method rather than as return values.
    return new ContactsServiceStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static ContactsServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Each method on this stub makes the calling thread wait until the server replies or the call
    // fails.
    return new ContactsServiceBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static ContactsServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Each method returns a ListenableFuture at once. The caller can attach listeners or block on
    // get() later.
    return new ContactsServiceFutureStub(channel);
  }

  /**
   * <pre>
   *
   * 通讯录
   *
   * </pre>
   */
  public static abstract class ContactsServiceImplBase implements io.grpc.BindableService {

    /**
     * <pre>
     * 机构列表
     * </pre>
     */
    public void getCorpList(com.cmcc.selrilin.proto.outer.Contacts.GetCorpListRequest request,
        io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Contacts.GetCorpListResponse> responseObserver) {
      // By default a method sends an UNIMPLEMENTED status to the client through the observer. A
      // server subclass overrides only the methods it serves, and the others keep this reply.
      asyncUnimplementedUnaryCall(METHOD_GET_CORP_LIST, responseObserver);
    }

    /**
     * <pre>
     * 机构详情
     * </pre>
     */
    public void getCorpDetailInfo(com.cmcc.selrilin.proto.outer.Contacts.GetCorpDetailInfoRequest request,
        io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Contacts.GetCorpDetailInfoResponse> responseObserver) {
      // Same default as above. An override must finish the call by calling onNext then
      // onCompleted, or onError, on responseObserver.
      asyncUnimplementedUnaryCall(METHOD_GET_CORP_DETAIL_INFO, responseObserver);
    }

    /**
     * <pre>
     * 获全量通讯录
     * </pre>
     */
    public void getFullCorpContacts(com.cmcc.selrilin.proto.outer.Contacts.GetFullCorpContactsRequest request,
        io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Contacts.GetFullCorpContactsResponse> responseObserver) {
      // Returns UNIMPLEMENTED until a subclass overrides it. The request argument is not read
      // here.
      asyncUnimplementedUnaryCall(METHOD_GET_FULL_CORP_CONTACTS, responseObserver);
    }

    /**
     * <pre>
     * 增量获通讯录
     * </pre>
     */
    public void getModifiedCorpContacts(com.cmcc.selrilin.proto.outer.Contacts.GetModifiedCorpContactsRequest request,
        io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Contacts.GetModifiedCorpContactsResponse> responseObserver) {
      // Returns UNIMPLEMENTED until a subclass overrides it.
      asyncUnimplementedUnaryCall(METHOD_GET_MODIFIED_CORP_CONTACTS, responseObserver);
    }

    /**
     * <pre>
     * 通讯录置顶
     * </pre>
     */
    public void setTopContacts(com.cmcc.selrilin.proto.outer.Contacts.SetTopContactsRequest request,
        io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Contacts.SetTopContactsResponse> responseObserver) {
      // Returns UNIMPLEMENTED until a subclass overrides it.
      asyncUnimplementedUnaryCall(METHOD_SET_TOP_CONTACTS, responseObserver);
    }

    /**
     * <pre>
     * 取消置顶
     * </pre>
     */
    public void cancelTopContacts(com.cmcc.selrilin.proto.outer.Contacts.CancelTopContactsRequest request,
        io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Contacts.CancelTopContactsResponse> responseObserver) {
      // Returns UNIMPLEMENTED until a subclass overrides it.
      asyncUnimplementedUnaryCall(METHOD_CANCEL_TOP_CONTACTS, responseObserver);
    }

    /**
     * <pre>
     * 获取置顶列表
     * </pre>
     */
    public void getTopContacts(com.cmcc.selrilin.proto.outer.Contacts.GetTopContactsRequest request,
        io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Contacts.GetTopContactsResponse> responseObserver) {
      // Returns UNIMPLEMENTED until a subclass overrides it.
      asyncUnimplementedUnaryCall(METHOD_GET_TOP_CONTACTS, responseObserver);
    }

    /**
     * <pre>
     * 用户设置名称
     * </pre>
     */
    public void setCorpUserName(com.cmcc.selrilin.proto.outer.Contacts.SetCorpUserNameRequest request,
        io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Contacts.SetCorpUserNameResponse> responseObserver) {
      // Returns UNIMPLEMENTED until a subclass overrides it.
      asyncUnimplementedUnaryCall(METHOD_SET_CORP_USER_NAME, responseObserver);
    }

    /**
     * A gRPC server calls this when the service is registered. The definition it builds is what
     * routes incoming method names to code.
     */
    @java.lang.Override public io.grpc.ServerServiceDefinition bindService() {
      // For each descriptor, the builder gets a MethodHandlers that holds this instance and the
      // matching METHODID, wrapped by ServerCalls.asyncUnaryCall into a call handler. The id
      // passed here must be the one whose switch case casts to this descriptor's types. The
      // builder checks the added methods against the service descriptor, so each of the eight must
      // be added exactly once.
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            METHOD_GET_CORP_LIST,
            asyncUnaryCall(
              new MethodHandlers<
                com.cmcc.selrilin.proto.outer.Contacts.GetCorpListRequest,
                com.cmcc.selrilin.proto.outer.Contacts.GetCorpListResponse>(
                  this, METHODID_GET_CORP_LIST)))
          .addMethod(
            METHOD_GET_CORP_DETAIL_INFO,
            asyncUnaryCall(
              new MethodHandlers<
                com.cmcc.selrilin.proto.outer.Contacts.GetCorpDetailInfoRequest,
                com.cmcc.selrilin.proto.outer.Contacts.GetCorpDetailInfoResponse>(
                  this, METHODID_GET_CORP_DETAIL_INFO)))
          .addMethod(
            METHOD_GET_FULL_CORP_CONTACTS,
            asyncUnaryCall(
              new MethodHandlers<
                com.cmcc.selrilin.proto.outer.Contacts.GetFullCorpContactsRequest,
                com.cmcc.selrilin.proto.outer.Contacts.GetFullCorpContactsResponse>(
                  this, METHODID_GET_FULL_CORP_CONTACTS)))
          .addMethod(
            METHOD_GET_MODIFIED_CORP_CONTACTS,
            asyncUnaryCall(
              new MethodHandlers<
                com.cmcc.selrilin.proto.outer.Contacts.GetModifiedCorpContactsRequest,
                com.cmcc.selrilin.proto.outer.Contacts.GetModifiedCorpContactsResponse>(
                  this, METHODID_GET_MODIFIED_CORP_CONTACTS)))
          .addMethod(
            METHOD_SET_TOP_CONTACTS,
            asyncUnaryCall(
              new MethodHandlers<
                com.cmcc.selrilin.proto.outer.Contacts.SetTopContactsRequest,
                com.cmcc.selrilin.proto.outer.Contacts.SetTopContactsResponse>(
                  this, METHODID_SET_TOP_CONTACTS)))
          .addMethod(
            METHOD_CANCEL_TOP_CONTACTS,
            asyncUnaryCall(
              new MethodHandlers<
                com.cmcc.selrilin.proto.outer.Contacts.CancelTopContactsRequest,
                com.cmcc.selrilin.proto.outer.Contacts.CancelTopContactsResponse>(
                  this, METHODID_CANCEL_TOP_CONTACTS)))
          .addMethod(
            METHOD_GET_TOP_CONTACTS,
            asyncUnaryCall(
              new MethodHandlers<
                com.cmcc.selrilin.proto.outer.Contacts.GetTopContactsRequest,
                com.cmcc.selrilin.proto.outer.Contacts.GetTopContactsResponse>(
                  this, METHODID_GET_TOP_CONTACTS)))
          .addMethod(
            METHOD_SET_CORP_USER_NAME,
            asyncUnaryCall(
              new MethodHandlers<
                com.cmcc.selrilin.proto.outer.Contacts.SetCorpUserNameRequest,
                com.cmcc.selrilin.proto.outer.Contacts.SetCorpUserNameResponse>(
                  this, METHODID_SET_CORP_USER_NAME)))
          .build();
    }
  }

  /**
   * <pre>
   *
   * 通讯录
   *
   * </pre>
   */
  public static final class ContactsServiceStub extends io.grpc.stub.AbstractStub<ContactsServiceStub> {
    /**
     * Only reachable through newStub, so new instances always start with default call options.
     */
    private ContactsServiceStub(io.grpc.Channel channel) {
      super(channel);
    }

    /**
     * Used by build to make a copy that carries different CallOptions.
     */
    private ContactsServiceStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls this from methods such as withDeadline, which return a new stub with
     * changed options and leave this one unchanged.
     */
    @java.lang.Override
    protected ContactsServiceStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      // Keeps the same channel and applies the new options. The result has this stub's concrete
      // type, so its service methods are still available.
      return new ContactsServiceStub(channel, callOptions);
    }

    /**
     * <pre>
     * 机构列表
     * </pre>
     */
    public void getCorpList(com.cmcc.selrilin.proto.outer.Contacts.GetCorpListRequest request,
        io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Contacts.GetCorpListResponse> responseObserver) {
      // Opens a new ClientCall on the channel with this stub's options, sends the single request
      // and half-closes. The reply arrives through responseObserver as onNext and onCompleted, or
      // as onError with the failing status. The method returns before the call finishes.
      asyncUnaryCall(
          getChannel().newCall(METHOD_GET_CORP_LIST, getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * 机构详情
     * </pre>
     */
    public void getCorpDetailInfo(com.cmcc.selrilin.proto.outer.Contacts.GetCorpDetailInfoRequest request,
        io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Contacts.GetCorpDetailInfoResponse> responseObserver) {
      // Each invocation opens a new call, so calls made one after another on one stub do not share
      // state.
      asyncUnaryCall(
          getChannel().newCall(METHOD_GET_CORP_DETAIL_INFO, getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * 获全量通讯录
     * </pre>
     */
    public void getFullCorpContacts(com.cmcc.selrilin.proto.outer.Contacts.GetFullCorpContactsRequest request,
        io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Contacts.GetFullCorpContactsResponse> responseObserver) {
      // Same async pattern. Any deadline set on the stub applies to this call through
      // getCallOptions.
      asyncUnaryCall(
          getChannel().newCall(METHOD_GET_FULL_CORP_CONTACTS, getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * 增量获通讯录
     * </pre>
     */
    public void getModifiedCorpContacts(com.cmcc.selrilin.proto.outer.Contacts.GetModifiedCorpContactsRequest request,
        io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Contacts.GetModifiedCorpContactsResponse> responseObserver) {
      // Same async pattern. Errors reach the caller only through onError, not as thrown
      // exceptions.
      asyncUnaryCall(
          getChannel().newCall(METHOD_GET_MODIFIED_CORP_CONTACTS, getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * 通讯录置顶
     * </pre>
     */
    public void setTopContacts(com.cmcc.selrilin.proto.outer.Contacts.SetTopContactsRequest request,
        io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Contacts.SetTopContactsResponse> responseObserver) {
      // Same async pattern as the methods above.
      asyncUnaryCall(
          getChannel().newCall(METHOD_SET_TOP_CONTACTS, getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * 取消置顶
     * </pre>
     */
    public void cancelTopContacts(com.cmcc.selrilin.proto.outer.Contacts.CancelTopContactsRequest request,
        io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Contacts.CancelTopContactsResponse> responseObserver) {
      // Same async pattern as the methods above.
      asyncUnaryCall(
          getChannel().newCall(METHOD_CANCEL_TOP_CONTACTS, getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * 获取置顶列表
     * </pre>
     */
    public void getTopContacts(com.cmcc.selrilin.proto.outer.Contacts.GetTopContactsRequest request,
        io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Contacts.GetTopContactsResponse> responseObserver) {
      // Same async pattern as the methods above.
      asyncUnaryCall(
          getChannel().newCall(METHOD_GET_TOP_CONTACTS, getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * 用户设置名称
     * </pre>
     */
    public void setCorpUserName(com.cmcc.selrilin.proto.outer.Contacts.SetCorpUserNameRequest request,
        io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Contacts.SetCorpUserNameResponse> responseObserver) {
      // Same async pattern as the methods above.
      asyncUnaryCall(
          getChannel().newCall(METHOD_SET_CORP_USER_NAME, getCallOptions()), request, responseObserver);
    }
  }

  /**
   * <pre>
   *
   * 通讯录
   *
   * </pre>
   */
  public static final class ContactsServiceBlockingStub extends io.grpc.stub.AbstractStub<ContactsServiceBlockingStub> {
    /**
     * Only reachable through newBlockingStub.
     */
    private ContactsServiceBlockingStub(io.grpc.Channel channel) {
      super(channel);
    }

    /**
     * Used by build to make a copy that carries different CallOptions.
     */
    private ContactsServiceBlockingStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Lets AbstractStub's with-methods return a blocking stub of the same type.
     */
    @java.lang.Override
    protected ContactsServiceBlockingStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      // Keeps the same channel and applies the new options.
      return new ContactsServiceBlockingStub(channel, callOptions);
    }

    /**
     * <pre>
     * 机构列表
     * </pre>
     */
    public com.cmcc.selrilin.proto.outer.Contacts.GetCorpListResponse getCorpList(com.cmcc.selrilin.proto.outer.Contacts.GetCorpListRequest request) {
      // blockingUnaryCall starts the call, waits for the single response and returns it. A non-OK
      // status is thrown as a StatusRuntimeException instead of being returned.
      return blockingUnaryCall(
          getChannel(), METHOD_GET_CORP_LIST, getCallOptions(), request);
    }

    /**
     * <pre>
     * 机构详情
     * </pre>
     */
    public com.cmcc.selrilin.proto.outer.Contacts.GetCorpDetailInfoResponse getCorpDetailInfo(com.cmcc.selrilin.proto.outer.Contacts.GetCorpDetailInfoRequest request) {
      // Waits like the method above. A deadline in the call options limits how long the thread can
      // wait.
      return blockingUnaryCall(
          getChannel(), METHOD_GET_CORP_DETAIL_INFO, getCallOptions(), request);
    }

    /**
     * <pre>
     * 获全量通讯录
     * </pre>
     */
    public com.cmcc.selrilin.proto.outer.Contacts.GetFullCorpContactsResponse getFullCorpContacts(com.cmcc.selrilin.proto.outer.Contacts.GetFullCorpContactsRequest request) {
      // Waits for the response or throws on a failed status.
      return blockingUnaryCall(
          getChannel(), METHOD_GET_FULL_CORP_CONTACTS, getCallOptions(), request);
    }

    /**
     * <pre>
     * 增量获通讯录
     * </pre>
     */
    public com.cmcc.selrilin.proto.outer.Contacts.GetModifiedCorpContactsResponse getModifiedCorpContacts(com.cmcc.selrilin.proto.outer.Contacts.GetModifiedCorpContactsRequest request) {
      // Waits for the response or throws on a failed status.
      return blockingUnaryCall(
          getChannel(), METHOD_GET_MODIFIED_CORP_CONTACTS, getCallOptions(), request);
    }

    /**
     * <pre>
     * 通讯录置顶
     * </pre>
     */
    public com.cmcc.selrilin.proto.outer.Contacts.SetTopContactsResponse setTopContacts(com.cmcc.selrilin.proto.outer.Contacts.SetTopContactsRequest request) {
      // Waits for the response or throws on a failed status.
      return blockingUnaryCall(
          getChannel(), METHOD_SET_TOP_CONTACTS, getCallOptions(), request);
    }

    /**
     * <pre>
     * 取消置顶
     * </pre>
     */
    public com.cmcc.selrilin.proto.outer.Contacts.CancelTopContactsResponse cancelTopContacts(com.cmcc.selrilin.proto.outer.Contacts.CancelTopContactsRequest request) {
      // Waits for the response or throws on a failed status.
      return blockingUnaryCall(
          getChannel(), METHOD_CANCEL_TOP_CONTACTS, getCallOptions(), request);
    }

    /**
     * <pre>
     * 获取置顶列表
     * </pre>
     */
    public com.cmcc.selrilin.proto.outer.Contacts.GetTopContactsResponse getTopContacts(com.cmcc.selrilin.proto.outer.Contacts.GetTopContactsRequest request) {
      // Waits for the response or throws on a failed status.
      return blockingUnaryCall(
          getChannel(), METHOD_GET_TOP_CONTACTS, getCallOptions(), request);
    }

    /**
     * <pre>
     * 用户设置名称
     * </pre>
     */
    public com.cmcc.selrilin.proto.outer.Contacts.SetCorpUserNameResponse setCorpUserName(com.cmcc.selrilin.proto.outer.Contacts.SetCorpUserNameRequest request) {
      // Waits for the response or throws on a failed status.
      return blockingUnaryCall(
          getChannel(), METHOD_SET_CORP_USER_NAME, getCallOptions(), request);
    }
  }

  /**
   * <pre>
   *
   * 通讯录
   *
   * </pre>
   */
  public static final class ContactsServiceFutureStub extends io.grpc.stub.AbstractStub<ContactsServiceFutureStub> {
    /**
     * Only reachable through newFutureStub.
     */
    private ContactsServiceFutureStub(io.grpc.Channel channel) {
      super(channel);
    }

    /**
     * Used by build to make a copy that carries different CallOptions.
     */
    private ContactsServiceFutureStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Lets AbstractStub's with-methods return a future stub of the same type.
     */
    @java.lang.Override
    protected ContactsServiceFutureStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      // Keeps the same channel and applies the new options.
      return new ContactsServiceFutureStub(channel, callOptions);
    }

    /**
     * <pre>
     * 机构列表
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<com.cmcc.selrilin.proto.outer.Contacts.GetCorpListResponse> getCorpList(
        com.cmcc.selrilin.proto.outer.Contacts.GetCorpListRequest request) {
      // futureUnaryCall starts the call and returns a future. The future completes with the
      // response, or fails with the call's status as the cause. Cancelling the future cancels the
      // call.
      return futureUnaryCall(
          getChannel().newCall(METHOD_GET_CORP_LIST, getCallOptions()), request);
    }

    /**
     * <pre>
     * 机构详情
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<com.cmcc.selrilin.proto.outer.Contacts.GetCorpDetailInfoResponse> getCorpDetailInfo(
        com.cmcc.selrilin.proto.outer.Contacts.GetCorpDetailInfoRequest request) {
      // Returns at once with a future that completes when the reply or an error arrives.
      return futureUnaryCall(
          getChannel().newCall(METHOD_GET_CORP_DETAIL_INFO, getCallOptions()), request);
    }

    /**
     * <pre>
     * 获全量通讯录
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<com.cmcc.selrilin.proto.outer.Contacts.GetFullCorpContactsResponse> getFullCorpContacts(
        com.cmcc.selrilin.proto.outer.Contacts.GetFullCorpContactsRequest request) {
      // Returns a future that completes when the reply or an error arrives.
      return futureUnaryCall(
          getChannel().newCall(METHOD_GET_FULL_CORP_CONTACTS, getCallOptions()), request);
    }

    /**
     * <pre>
     * 增量获通讯录
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<com.cmcc.selrilin.proto.outer.Contacts.GetModifiedCorpContactsResponse> getModifiedCorpContacts(
        com.cmcc.selrilin.proto.outer.Contacts.GetModifiedCorpContactsRequest request) {
      // Returns a future that completes when the reply or an error arrives.
      return futureUnaryCall(
          getChannel().newCall(METHOD_GET_MODIFIED_CORP_CONTACTS, getCallOptions()), request);
    }

    /**
     * <pre>
     * 通讯录置顶
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<com.cmcc.selrilin.proto.outer.Contacts.SetTopContactsResponse> setTopContacts(
        com.cmcc.selrilin.proto.outer.Contacts.SetTopContactsRequest request) {
      // Returns a future that completes when the reply or an error arrives.
      return futureUnaryCall(
          getChannel().newCall(METHOD_SET_TOP_CONTACTS, getCallOptions()), request);
    }

    /**
     * <pre>
     * 取消置顶
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<com.cmcc.selrilin.proto.outer.Contacts.CancelTopContactsResponse> cancelTopContacts(
        com.cmcc.selrilin.proto.outer.Contacts.CancelTopContactsRequest request) {
      // Returns a future that completes when the reply or an error arrives.
      return futureUnaryCall(
          getChannel().newCall(METHOD_CANCEL_TOP_CONTACTS, getCallOptions()), request);
    }

    /**
     * <pre>
     * 获取置顶列表
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<com.cmcc.selrilin.proto.outer.Contacts.GetTopContactsResponse> getTopContacts(
        com.cmcc.selrilin.proto.outer.Contacts.GetTopContactsRequest request) {
      // Returns a future that completes when the reply or an error arrives.
      return futureUnaryCall(
          getChannel().newCall(METHOD_GET_TOP_CONTACTS, getCallOptions()), request);
    }

    /**
     * <pre>
     * 用户设置名称
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<com.cmcc.selrilin.proto.outer.Contacts.SetCorpUserNameResponse> setCorpUserName(
        com.cmcc.selrilin.proto.outer.Contacts.SetCorpUserNameRequest request) {
      // Returns a future that completes when the reply or an error arrives.
      return futureUnaryCall(
          getChannel().newCall(METHOD_SET_CORP_USER_NAME, getCallOptions()), request);
    }
  }

  /**
   * Ids 0 to 7 are the switch keys in MethodHandlers.invoke. Each must be distinct, and each must
   * be paired in bindService with the descriptor whose types its case casts to.
   */
  private static final int METHODID_GET_CORP_LIST = 0;
  private static final int METHODID_GET_CORP_DETAIL_INFO = 1;
  private static final int METHODID_GET_FULL_CORP_CONTACTS = 2;
  private static final int METHODID_GET_MODIFIED_CORP_CONTACTS = 3;
  private static final int METHODID_SET_TOP_CONTACTS = 4;
  private static final int METHODID_CANCEL_TOP_CONTACTS = 5;
  private static final int METHODID_GET_TOP_CONTACTS = 6;
  private static final int METHODID_SET_CORP_USER_NAME = 7;

  /**
   * One class implements all four call-shape interfaces so a single handler type can serve any
   * method kind. The service only declares unary methods, so only the request-and-observer invoke
   * is ever reached.
   */
  private static class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * The server implementation that calls are forwarded to. It is shared by every handler that
     * bindService creates.
     */
    private final ContactsServiceImplBase serviceImpl;
    /**
     * Picks the switch case, and therefore the override that gets called.
     */
    private final int methodId;

    public MethodHandlers(ContactsServiceImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * The unchecked casts hold because bindService only gives each id to a handler whose generic
     * types match that case's request and response.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // For example, a handler built with id 2 sends its request to getFullCorpContacts. Each case
      // breaks right after calling its override.
      switch (methodId) {
        case METHODID_GET_CORP_LIST:
          serviceImpl.getCorpList((com.cmcc.selrilin.proto.outer.Contacts.GetCorpListRequest) request,
              (io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Contacts.GetCorpListResponse>) responseObserver);
          break;
        case METHODID_GET_CORP_DETAIL_INFO:
          serviceImpl.getCorpDetailInfo((com.cmcc.selrilin.proto.outer.Contacts.GetCorpDetailInfoRequest) request,
              (io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Contacts.GetCorpDetailInfoResponse>) responseObserver);
          break;
        case METHODID_GET_FULL_CORP_CONTACTS:
          serviceImpl.getFullCorpContacts((com.cmcc.selrilin.proto.outer.Contacts.GetFullCorpContactsRequest) request,
              (io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Contacts.GetFullCorpContactsResponse>) responseObserver);
          break;
        case METHODID_GET_MODIFIED_CORP_CONTACTS:
          serviceImpl.getModifiedCorpContacts((com.cmcc.selrilin.proto.outer.Contacts.GetModifiedCorpContactsRequest) request,
              (io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Contacts.GetModifiedCorpContactsResponse>) responseObserver);
          break;
        case METHODID_SET_TOP_CONTACTS:
          serviceImpl.setTopContacts((com.cmcc.selrilin.proto.outer.Contacts.SetTopContactsRequest) request,
              (io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Contacts.SetTopContactsResponse>) responseObserver);
          break;
        case METHODID_CANCEL_TOP_CONTACTS:
          serviceImpl.cancelTopContacts((com.cmcc.selrilin.proto.outer.Contacts.CancelTopContactsRequest) request,
              (io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Contacts.CancelTopContactsResponse>) responseObserver);
          break;
        case METHODID_GET_TOP_CONTACTS:
          serviceImpl.getTopContacts((com.cmcc.selrilin.proto.outer.Contacts.GetTopContactsRequest) request,
              (io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Contacts.GetTopContactsResponse>) responseObserver);
          break;
        case METHODID_SET_CORP_USER_NAME:
          serviceImpl.setCorpUserName((com.cmcc.selrilin.proto.outer.Contacts.SetCorpUserNameRequest) request,
              (io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Contacts.SetCorpUserNameResponse>) responseObserver);
          break;
        default:
          // Reached only if an id outside 0 to 7 is passed. The ids above cover every id
          // bindService uses.
          throw new AssertionError();
      }
    }

    /**
     * This is the entry point for client-streaming and bidirectional streaming calls.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // There are no cases because no method here streams, so any call reaching this point throws.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Returns a new ServiceDescriptor on every call, listing the service name and all eight method
   * descriptors. bindService passes it to the server builder, which uses it to check that every
   * method listed here is added.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    return new io.grpc.ServiceDescriptor(SERVICE_NAME,
        METHOD_GET_CORP_LIST,
        METHOD_GET_CORP_DETAIL_INFO,
        METHOD_GET_FULL_CORP_CONTACTS,
        METHOD_GET_MODIFIED_CORP_CONTACTS,
        METHOD_SET_TOP_CONTACTS,
        METHOD_CANCEL_TOP_CONTACTS,
        METHOD_GET_TOP_CONTACTS,
        METHOD_SET_CORP_USER_NAME);
  }

}
