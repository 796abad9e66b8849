/*
 * Declares the client and server bindings for a gRPC chat-room service with ten unary calls that
 * carry protobuf-lite messages from Chatroom. Each call has one static MethodDescriptor that names
 * it and supplies its request and response marshallers. The three client stubs pass these
 * descriptors to a Channel, and the server base class binds them to handlers. bindService wraps
 * the implementation in MethodHandlers objects keyed by integer ids, and MethodHandlers.invoke
 * switches on the id to call the matching overridable method. The descriptors, the ids, the
 * bindService entries, the dispatch cases and getServiceDescriptor must all list the same ten
 * calls in step.
 */
package com.cmcc.selrilin.proto.outer;

import io.grpc.stub.ClientCalls;
import io.grpc.stub.ServerCalls;

/**
 * Holder for the static descriptors, the stub factories and the nested stub, base and handler
 * classes; nothing here keeps per-instance state.
 */
public class ChatroomServiceGrpc {

  /**
   * Private, so the type can only be used through its static members and nested classes.
   */
  private ChatroomServiceGrpc() {}

  /**
   * Fully qualified service name reported by getServiceDescriptor. Each descriptor below repeats
   * the same literal, so renaming the service means changing all eleven places together or client
   * paths stop matching the server.
   */
  public static final String SERVICE_NAME = "outer.chatroom.ChatroomService";

  // Static method descriptors that strictly reflect the proto.
  public static final io.grpc.MethodDescriptor<Chatroom.SearchRoomByNameRequest,
      Chatroom.SearchRoomByNameResponse> METHOD_SEARCH_ROOM_BY_NAME =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          io.grpc.MethodDescriptor.generateFullMethodName(
              "outer.chatroom.ChatroomService", "SearchRoomByName"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(Chatroom.SearchRoomByNameRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(Chatroom.SearchRoomByNameResponse.getDefaultInstance()));
  /**
   * generateFullMethodName joins service and method with a slash, giving
   * "outer.chatroom.ChatroomService/SearchRoomById", the path that clients send and the server
   * routes on. The default instances are the prototypes the lite marshallers parse incoming bytes
   * into.
   */
  public static final io.grpc.MethodDescriptor<Chatroom.SearchRoomByIdRequest,
      Chatroom.SearchRoomByIdResponse> METHOD_SEARCH_ROOM_BY_ID =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          io.grpc.MethodDescriptor.generateFullMethodName(
              "outer.chatroom.ChatroomService", "SearchRoomById"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(Chatroom.SearchRoomByIdRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(Chatroom.SearchRoomByIdResponse.getDefaultInstance()));
  /**
   * Unary, as is every descriptor here: exactly one request message goes out and exactly one
   * response message or an error comes back.
   */
  public static final io.grpc.MethodDescriptor<Chatroom.GetRoomListRequest,
      Chatroom.GetRoomListResponse> METHOD_GET_ROOM_LIST =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          io.grpc.MethodDescriptor.generateFullMethodName(
              "outer.chatroom.ChatroomService", "GetRoomList"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(Chatroom.GetRoomListRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(Chatroom.GetRoomListResponse.getDefaultInstance()));
  /**
   * The request and response types here must agree with the stub signatures and with the
   * METHODID_SET_ROOM_INFO dispatch case, because the casts in MethodHandlers.invoke are
   * unchecked.
   */
  public static final io.grpc.MethodDescriptor<Chatroom.SetRoomInfoRequest,
      Chatroom.SetRoomInfoResponse> METHOD_SET_ROOM_INFO =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          io.grpc.MethodDescriptor.generateFullMethodName(
              "outer.chatroom.ChatroomService", "SetRoomInfo"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(Chatroom.SetRoomInfoRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(Chatroom.SetRoomInfoResponse.getDefaultInstance()));
  /**
   * Same construction as the others; only the method name and the two message types differ, and
   * the name must match the server's path exactly, case included.
   */
  public static final io.grpc.MethodDescriptor<Chatroom.AddMemberToRoomRequest,
      Chatroom.AddMemberToRoomResponse> METHOD_ADD_MEMBER_TO_ROOM =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          io.grpc.MethodDescriptor.generateFullMethodName(
              "outer.chatroom.ChatroomService", "AddMemberToRoom"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(Chatroom.AddMemberToRoomRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(Chatroom.AddMemberToRoomResponse.getDefaultInstance()));
  /**
   * The marshaller pair decides the wire format for this call; swapping in a different message
   * type here breaks peers that still use the old one.
   */
  public static final io.grpc.MethodDescriptor<Chatroom.JoinRoomRequest,
      Chatroom.JoinRoomResponse> METHOD_JOIN_ROOM =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          io.grpc.MethodDescriptor.generateFullMethodName(
              "outer.chatroom.ChatroomService", "JoinRoom"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(Chatroom.JoinRoomRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(Chatroom.JoinRoomResponse.getDefaultInstance()));
  /**
   * Paired in bindService with METHODID_EXIT_ROOM; that pairing is what routes incoming calls on
   * this path to exitRoom.
   */
  public static final io.grpc.MethodDescriptor<Chatroom.ExitRoomRequest,
      Chatroom.ExitRoomResponse> METHOD_EXIT_ROOM =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          io.grpc.MethodDescriptor.generateFullMethodName(
              "outer.chatroom.ChatroomService", "ExitRoom"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(Chatroom.ExitRoomRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(Chatroom.ExitRoomResponse.getDefaultInstance()));
  /**
   * Carries the member-count request and response types, which are used by all three stubs and by
   * the server base class.
   */
  public static final io.grpc.MethodDescriptor<Chatroom.GetTotalMemberCountRequest,
      Chatroom.GetTotalMemberCountResponse> METHOD_GET_TOTAL_MEMBER_COUNT =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          io.grpc.MethodDescriptor.generateFullMethodName(
              "outer.chatroom.ChatroomService", "GetTotalMemberCount"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(Chatroom.GetTotalMemberCountRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(Chatroom.GetTotalMemberCountResponse.getDefaultInstance()));
  /**
   * Descriptors are static finals and are built once at class load, so every stub call and server
   * binding shares the same instances.
   */
  public static final io.grpc.MethodDescriptor<Chatroom.SendRoomMessageRequest,
      Chatroom.SendRoomMessageResponse> METHOD_SEND_ROOM_MESSAGE =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          io.grpc.MethodDescriptor.generateFullMethodName(
              "outer.chatroom.ChatroomService", "SendRoomMessage"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(Chatroom.SendRoomMessageRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(Chatroom.SendRoomMessageResponse.getDefaultInstance()));
  /**
   * Last of the ten. It is also last in getServiceDescriptor and has the highest METHODID; keep
   * any new call in the same relative place in each list.
   */
  public static final io.grpc.MethodDescriptor<Chatroom.QueryRoomDetailRequest,
      Chatroom.QueryRoomDetailResponse> METHOD_QUERY_ROOM_DETAIL =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          io.grpc.MethodDescriptor.generateFullMethodName(
              "outer.chatroom.ChatroomService", "QueryRoomDetail"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(Chatroom.QueryRoomDetailRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(Chatroom.QueryRoomDetailResponse.getDefaultInstance()));

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static ChatroomServiceStub newStub(io.grpc.Channel channel) {
    // A new async stub uses default CallOptions. Derive variants with a deadline or other options
    // through the AbstractStub with-methods, which go through build below.
    return new ChatroomServiceStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static ChatroomServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Methods on this stub hold the calling thread until the server replies or the call fails.
    return new ChatroomServiceBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary and streaming output calls on the service
   */
  public static ChatroomServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Methods on this stub return a ListenableFuture per call, so callers can attach callbacks or
    // wait later instead of blocking at once.
    return new ChatroomServiceFutureStub(channel);
  }

  /**
   * <pre>
   * 群聊服务
   * </pre>
   */
  public static abstract class ChatroomServiceImplBase implements io.grpc.BindableService {

    /**
     * <pre>
     * 取名搜索
     * </pre>
     */
    public void searchRoomByName(Chatroom.SearchRoomByNameRequest request,
        io.grpc.stub.StreamObserver<Chatroom.SearchRoomByNameResponse> responseObserver) {
      // The default body answers with an UNIMPLEMENTED status through the observer, so a server
      // subclass must override each method it means to serve. An override should finish the call
      // with onNext then onCompleted, or with onError.
      ServerCalls.asyncUnimplementedUnaryCall(METHOD_SEARCH_ROOM_BY_NAME, responseObserver);
    }

    /**
     * <pre>
     * ID搜索群
     * </pre>
     */
    public void searchRoomById(Chatroom.SearchRoomByIdRequest request,
        io.grpc.stub.StreamObserver<Chatroom.SearchRoomByIdResponse> responseObserver) {
      // Left as is, a client calling SearchRoomById gets an UNIMPLEMENTED error instead of a reply
      // or a hang.
      ServerCalls.asyncUnimplementedUnaryCall(METHOD_SEARCH_ROOM_BY_ID, responseObserver);
    }

    /**
     * <pre>
     * 获取群列表
     * </pre>
     */
    public void getRoomList(Chatroom.GetRoomListRequest request,
        io.grpc.stub.StreamObserver<Chatroom.GetRoomListResponse> responseObserver) {
      // Default rejects the call; an override receives the request already parsed by the
      // GetRoomList request marshaller.
      ServerCalls.asyncUnimplementedUnaryCall(METHOD_GET_ROOM_LIST, responseObserver);
    }

    /**
     * <pre>
     * 设置群组信息
     * </pre>
     */
    public void setRoomInfo(Chatroom.SetRoomInfoRequest request,
        io.grpc.stub.StreamObserver<Chatroom.SetRoomInfoResponse> responseObserver) {
      // As with the other defaults, the observer is completed with an error status immediately,
      // without reading the request.
      ServerCalls.asyncUnimplementedUnaryCall(METHOD_SET_ROOM_INFO, responseObserver);
    }

    /**
     * <pre>
     * 添加成员
     * </pre>
     */
    public void addMemberToRoom(Chatroom.AddMemberToRoomRequest request,
        io.grpc.stub.StreamObserver<Chatroom.AddMemberToRoomResponse> responseObserver) {
      // Override to serve AddMemberToRoom; the observer type fixes the response message the
      // override may send.
      ServerCalls.asyncUnimplementedUnaryCall(METHOD_ADD_MEMBER_TO_ROOM, responseObserver);
    }

    /**
     * <pre>
     * 加群
     * </pre>
     */
    public void joinRoom(Chatroom.JoinRoomRequest request,
        io.grpc.stub.StreamObserver<Chatroom.JoinRoomResponse> responseObserver) {
      // Unimplemented default for JoinRoom; the server still routes the path here, so the client
      // sees a clean status error.
      ServerCalls.asyncUnimplementedUnaryCall(METHOD_JOIN_ROOM, responseObserver);
    }

    /**
     * <pre>
     * 退群
     * </pre>
     */
    public void exitRoom(Chatroom.ExitRoomRequest request,
        io.grpc.stub.StreamObserver<Chatroom.ExitRoomResponse> responseObserver) {
      // Unimplemented default for ExitRoom; reached through MethodHandlers.invoke case
      // METHODID_EXIT_ROOM.
      ServerCalls.asyncUnimplementedUnaryCall(METHOD_EXIT_ROOM, responseObserver);
    }

    /**
     * <pre>
     * 获取群成员总数
     * </pre>
     */
    public void getTotalMemberCount(Chatroom.GetTotalMemberCountRequest request,
        io.grpc.stub.StreamObserver<Chatroom.GetTotalMemberCountResponse> responseObserver) {
      // Unimplemented default; an override must send one response carrying the count, or an error.
      ServerCalls.asyncUnimplementedUnaryCall(METHOD_GET_TOTAL_MEMBER_COUNT, responseObserver);
    }

    /**
     * <pre>
     * 发送群消息
     * </pre>
     */
    public void sendRoomMessage(Chatroom.SendRoomMessageRequest request,
        io.grpc.stub.StreamObserver<Chatroom.SendRoomMessageResponse> responseObserver) {
      // Unimplemented default for SendRoomMessage; a single unary response acknowledges each
      // request.
      ServerCalls.asyncUnimplementedUnaryCall(METHOD_SEND_ROOM_MESSAGE, responseObserver);
    }

    /**
     * <pre>
     * 获取用户所在群信息
     * </pre>
     */
    public void queryRoomDetail(Chatroom.QueryRoomDetailRequest request,
        io.grpc.stub.StreamObserver<Chatroom.QueryRoomDetailResponse> responseObserver) {
      // Unimplemented default for QueryRoomDetail, the last of the ten overridable methods.
      ServerCalls.asyncUnimplementedUnaryCall(METHOD_QUERY_ROOM_DETAIL, responseObserver);
    }

    /**
     * The gRPC server calls this when the implementation is registered, and uses the returned
     * definition to route incoming call paths to this object.
     */
    @java.lang.Override public io.grpc.ServerServiceDefinition bindService() {
      // Each addMethod pairs a descriptor with a MethodHandlers that holds this instance and the
      // matching METHODID. The builder starts from getServiceDescriptor, and build checks that the
      // added methods match that descriptor's list, so adding a call in only one of the two places
      // makes registration fail.
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            METHOD_SEARCH_ROOM_BY_NAME,
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Chatroom.SearchRoomByNameRequest,
                Chatroom.SearchRoomByNameResponse>(
                  this, METHODID_SEARCH_ROOM_BY_NAME)))
          .addMethod(
            METHOD_SEARCH_ROOM_BY_ID,
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Chatroom.SearchRoomByIdRequest,
                Chatroom.SearchRoomByIdResponse>(
                  this, METHODID_SEARCH_ROOM_BY_ID)))
          .addMethod(
            METHOD_GET_ROOM_LIST,
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Chatroom.GetRoomListRequest,
                Chatroom.GetRoomListResponse>(
                  this, METHODID_GET_ROOM_LIST)))
          .addMethod(
            METHOD_SET_ROOM_INFO,
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Chatroom.SetRoomInfoRequest,
                Chatroom.SetRoomInfoResponse>(
                  this, METHODID_SET_ROOM_INFO)))
          .addMethod(
            METHOD_ADD_MEMBER_TO_ROOM,
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Chatroom.AddMemberToRoomRequest,
                Chatroom.AddMemberToRoomResponse>(
                  this, METHODID_ADD_MEMBER_TO_ROOM)))
          .addMethod(
            METHOD_JOIN_ROOM,
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Chatroom.JoinRoomRequest,
                Chatroom.JoinRoomResponse>(
                  this, METHODID_JOIN_ROOM)))
          .addMethod(
            METHOD_EXIT_ROOM,
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Chatroom.ExitRoomRequest,
                Chatroom.ExitRoomResponse>(
                  this, METHODID_EXIT_ROOM)))
          .addMethod(
            METHOD_GET_TOTAL_MEMBER_COUNT,
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Chatroom.GetTotalMemberCountRequest,
                Chatroom.GetTotalMemberCountResponse>(
                  this, METHODID_GET_TOTAL_MEMBER_COUNT)))
          .addMethod(
            METHOD_SEND_ROOM_MESSAGE,
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Chatroom.SendRoomMessageRequest,
                Chatroom.SendRoomMessageResponse>(
                  this, METHODID_SEND_ROOM_MESSAGE)))
          .addMethod(
            METHOD_QUERY_ROOM_DETAIL,
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Chatroom.QueryRoomDetailRequest,
                Chatroom.QueryRoomDetailResponse>(
                  this, METHODID_QUERY_ROOM_DETAIL)))
          .build();
    }
  }

  /**
   * <pre>
   * 群聊服务
   * </pre>
   */
  public static final class ChatroomServiceStub extends io.grpc.stub.AbstractStub<ChatroomServiceStub> {
    /**
     * Used by newStub; calls made through this stub start with default CallOptions.
     */
    private ChatroomServiceStub(io.grpc.Channel channel) {
      // The channel passed here is used by every call this stub makes; the stub does not own or
      // close it.
      super(channel);
    }

    /**
     * Lets derived copies carry options such as a deadline or compression into every call they
     * make.
     */
    private ChatroomServiceStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls build whenever a with-method changes the options, so each such call
     * returns a new stub and leaves this one unchanged.
     */
    @java.lang.Override
    protected ChatroomServiceStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new ChatroomServiceStub(channel, callOptions);
    }

    /**
     * <pre>
     * 取名搜索
     * </pre>
     */
    public void searchRoomByName(Chatroom.SearchRoomByNameRequest request,
        io.grpc.stub.StreamObserver<Chatroom.SearchRoomByNameResponse> responseObserver) {
      // A fresh ClientCall is made on each invocation from the stub's channel and options. The
      // response arrives on responseObserver, usually on a gRPC thread, as onNext then
      // onCompleted, or as onError carrying the failure status.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(METHOD_SEARCH_ROOM_BY_NAME, getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * ID搜索群
     * </pre>
     */
    public void searchRoomById(Chatroom.SearchRoomByIdRequest request,
        io.grpc.stub.StreamObserver<Chatroom.SearchRoomByIdResponse> responseObserver) {
      // Returns at once; the ID search result or error arrives later on the observer.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(METHOD_SEARCH_ROOM_BY_ID, getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * 获取群列表
     * </pre>
     */
    public void getRoomList(Chatroom.GetRoomListRequest request,
        io.grpc.stub.StreamObserver<Chatroom.GetRoomListResponse> responseObserver) {
      // Non-blocking like every method of this stub; the caller must not expect the observer to
      // have fired when this returns.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(METHOD_GET_ROOM_LIST, getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * 设置群组信息
     * </pre>
     */
    public void setRoomInfo(Chatroom.SetRoomInfoRequest request,
        io.grpc.stub.StreamObserver<Chatroom.SetRoomInfoResponse> responseObserver) {
      // Each call uses the options current on this stub instance, such as a deadline set through a
      // with-method.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(METHOD_SET_ROOM_INFO, getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * 添加成员
     * </pre>
     */
    public void addMemberToRoom(Chatroom.AddMemberToRoomRequest request,
        io.grpc.stub.StreamObserver<Chatroom.AddMemberToRoomResponse> responseObserver) {
      // The request is sent as soon as the call starts; the method itself does not wait for a
      // reply.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(METHOD_ADD_MEMBER_TO_ROOM, getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * 加群
     * </pre>
     */
    public void joinRoom(Chatroom.JoinRoomRequest request,
        io.grpc.stub.StreamObserver<Chatroom.JoinRoomResponse> responseObserver) {
      // The observer gets exactly one response on success, since the descriptor is unary.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(METHOD_JOIN_ROOM, getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * 退群
     * </pre>
     */
    public void exitRoom(Chatroom.ExitRoomRequest request,
        io.grpc.stub.StreamObserver<Chatroom.ExitRoomResponse> responseObserver) {
      // Errors, such as a deadline expiring, reach the observer through onError rather than as a
      // thrown exception.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(METHOD_EXIT_ROOM, getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * 获取群成员总数
     * </pre>
     */
    public void getTotalMemberCount(Chatroom.GetTotalMemberCountRequest request,
        io.grpc.stub.StreamObserver<Chatroom.GetTotalMemberCountResponse> responseObserver) {
      // Same pattern as the other async calls, bound to the total-member-count descriptor.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(METHOD_GET_TOTAL_MEMBER_COUNT, getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * 发送群消息
     * </pre>
     */
    public void sendRoomMessage(Chatroom.SendRoomMessageRequest request,
        io.grpc.stub.StreamObserver<Chatroom.SendRoomMessageResponse> responseObserver) {
      // The reply to SendRoomMessage is delivered to the observer once the server completes the
      // call.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(METHOD_SEND_ROOM_MESSAGE, getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * 获取用户所在群信息
     * </pre>
     */
    public void queryRoomDetail(Chatroom.QueryRoomDetailRequest request,
        io.grpc.stub.StreamObserver<Chatroom.QueryRoomDetailResponse> responseObserver) {
      // Last async method; it pairs the QueryRoomDetail descriptor with this stub's current
      // options.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(METHOD_QUERY_ROOM_DETAIL, getCallOptions()), request, responseObserver);
    }
  }

  /**
   * <pre>
   * 群聊服务
   * </pre>
   */
  public static final class ChatroomServiceBlockingStub extends io.grpc.stub.AbstractStub<ChatroomServiceBlockingStub> {
    /**
     * Used by newBlockingStub; starts with default CallOptions.
     */
    private ChatroomServiceBlockingStub(io.grpc.Channel channel) {
      super(channel);
    }

    /**
     * Keeps options such as a deadline, which bound how long each blocking call can wait.
     */
    private ChatroomServiceBlockingStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Called by the AbstractStub with-methods to produce a copy with new options while keeping
     * this stub's type.
     */
    @java.lang.Override
    protected ChatroomServiceBlockingStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new ChatroomServiceBlockingStub(channel, callOptions);
    }

    /**
     * <pre>
     * 取名搜索
     * </pre>
     */
    public Chatroom.SearchRoomByNameResponse searchRoomByName(Chatroom.SearchRoomByNameRequest request) {
      // Waits for the single response and returns it; a non-OK status is thrown as
      // StatusRuntimeException instead of being returned.
      return ClientCalls.blockingUnaryCall(
          getChannel(), METHOD_SEARCH_ROOM_BY_NAME, getCallOptions(), request);
    }

    /**
     * <pre>
     * ID搜索群
     * </pre>
     */
    public Chatroom.SearchRoomByIdResponse searchRoomById(Chatroom.SearchRoomByIdRequest request) {
      // Blocks the caller; without a deadline in the call options the wait has no time limit.
      return ClientCalls.blockingUnaryCall(
          getChannel(), METHOD_SEARCH_ROOM_BY_ID, getCallOptions(), request);
    }

    /**
     * <pre>
     * 获取群列表
     * </pre>
     */
    public Chatroom.GetRoomListResponse getRoomList(Chatroom.GetRoomListRequest request) {
      // Returns the room list response directly, or throws on failure.
      return ClientCalls.blockingUnaryCall(
          getChannel(), METHOD_GET_ROOM_LIST, getCallOptions(), request);
    }

    /**
     * <pre>
     * 设置群组信息
     * </pre>
     */
    public Chatroom.SetRoomInfoResponse setRoomInfo(Chatroom.SetRoomInfoRequest request) {
      // Blocking form of SetRoomInfo; avoid calling it on threads that must stay responsive.
      return ClientCalls.blockingUnaryCall(
          getChannel(), METHOD_SET_ROOM_INFO, getCallOptions(), request);
    }

    /**
     * <pre>
     * 添加成员
     * </pre>
     */
    public Chatroom.AddMemberToRoomResponse addMemberToRoom(Chatroom.AddMemberToRoomRequest request) {
      // Like the other blocking calls, an interruption or a failure comes back as an exception,
      // not as a partial response.
      return ClientCalls.blockingUnaryCall(
          getChannel(), METHOD_ADD_MEMBER_TO_ROOM, getCallOptions(), request);
    }

    /**
     * <pre>
     * 加群
     * </pre>
     */
    public Chatroom.JoinRoomResponse joinRoom(Chatroom.JoinRoomRequest request) {
      // Synchronous JoinRoom: the server's response message is returned once the call completes.
      return ClientCalls.blockingUnaryCall(
          getChannel(), METHOD_JOIN_ROOM, getCallOptions(), request);
    }

    /**
     * <pre>
     * 退群
     * </pre>
     */
    public Chatroom.ExitRoomResponse exitRoom(Chatroom.ExitRoomRequest request) {
      // Synchronous ExitRoom using this stub's channel and options.
      return ClientCalls.blockingUnaryCall(
          getChannel(), METHOD_EXIT_ROOM, getCallOptions(), request);
    }

    /**
     * <pre>
     * 获取群成员总数
     * </pre>
     */
    public Chatroom.GetTotalMemberCountResponse getTotalMemberCount(Chatroom.GetTotalMemberCountRequest request) {
      // Returns the member-count response; on failure the status travels inside the thrown
      // exception.
      return ClientCalls.blockingUnaryCall(
          getChannel(), METHOD_GET_TOTAL_MEMBER_COUNT, getCallOptions(), request);
    }

    /**
     * <pre>
     * 发送群消息
     * </pre>
     */
    public Chatroom.SendRoomMessageResponse sendRoomMessage(Chatroom.SendRoomMessageRequest request) {
      // Synchronous SendRoomMessage; the caller waits for the server's acknowledgement message.
      return ClientCalls.blockingUnaryCall(
          getChannel(), METHOD_SEND_ROOM_MESSAGE, getCallOptions(), request);
    }

    /**
     * <pre>
     * 获取用户所在群信息
     * </pre>
     */
    public Chatroom.QueryRoomDetailResponse queryRoomDetail(Chatroom.QueryRoomDetailRequest request) {
      // Last blocking method; it uses the QueryRoomDetail descriptor.
      return ClientCalls.blockingUnaryCall(
          getChannel(), METHOD_QUERY_ROOM_DETAIL, getCallOptions(), request);
    }
  }

  /**
   * <pre>
   * 群聊服务
   * </pre>
   */
  public static final class ChatroomServiceFutureStub extends io.grpc.stub.AbstractStub<ChatroomServiceFutureStub> {
    /**
     * Used by newFutureStub; starts with default CallOptions.
     */
    private ChatroomServiceFutureStub(io.grpc.Channel channel) {
      super(channel);
    }

    /**
     * Keeps options that apply to every future-returning call on this copy.
     */
    private ChatroomServiceFutureStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Lets with-methods return a future stub with the changed options.
     */
    @java.lang.Override
    protected ChatroomServiceFutureStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new ChatroomServiceFutureStub(channel, callOptions);
    }

    /**
     * <pre>
     * 取名搜索
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<Chatroom.SearchRoomByNameResponse> searchRoomByName(
        Chatroom.SearchRoomByNameRequest request) {
      // The future completes with the response or fails with the call's status; cancelling the
      // future cancels the underlying call.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(METHOD_SEARCH_ROOM_BY_NAME, getCallOptions()), request);
    }

    /**
     * <pre>
     * ID搜索群
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<Chatroom.SearchRoomByIdResponse> searchRoomById(
        Chatroom.SearchRoomByIdRequest request) {
      // Returns at once with a pending future for the ID search.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(METHOD_SEARCH_ROOM_BY_ID, getCallOptions()), request);
    }

    /**
     * <pre>
     * 获取群列表
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<Chatroom.GetRoomListResponse> getRoomList(
        Chatroom.GetRoomListRequest request) {
      // Callers may attach listeners to this future, or block on get when they need the room list.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(METHOD_GET_ROOM_LIST, getCallOptions()), request);
    }

    /**
     * <pre>
     * 设置群组信息
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<Chatroom.SetRoomInfoResponse> setRoomInfo(
        Chatroom.SetRoomInfoRequest request) {
      // A failed call surfaces when the future is read, not when this method returns.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(METHOD_SET_ROOM_INFO, getCallOptions()), request);
    }

    /**
     * <pre>
     * 添加成员
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<Chatroom.AddMemberToRoomResponse> addMemberToRoom(
        Chatroom.AddMemberToRoomRequest request) {
      // Starts the AddMemberToRoom call and returns its future without waiting.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(METHOD_ADD_MEMBER_TO_ROOM, getCallOptions()), request);
    }

    /**
     * <pre>
     * 加群
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<Chatroom.JoinRoomResponse> joinRoom(
        Chatroom.JoinRoomRequest request) {
      // Future form of JoinRoom; one call is started per invocation.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(METHOD_JOIN_ROOM, getCallOptions()), request);
    }

    /**
     * <pre>
     * 退群
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<Chatroom.ExitRoomResponse> exitRoom(
        Chatroom.ExitRoomRequest request) {
      // Future form of ExitRoom with this stub's current options.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(METHOD_EXIT_ROOM, getCallOptions()), request);
    }

    /**
     * <pre>
     * 获取群成员总数
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<Chatroom.GetTotalMemberCountResponse> getTotalMemberCount(
        Chatroom.GetTotalMemberCountRequest request) {
      // The future's value is the single member-count response.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(METHOD_GET_TOTAL_MEMBER_COUNT, getCallOptions()), request);
    }

    /**
     * <pre>
     * 发送群消息
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<Chatroom.SendRoomMessageResponse> sendRoomMessage(
        Chatroom.SendRoomMessageRequest request) {
      // Future form of SendRoomMessage; cancelling the future before completion aborts the call.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(METHOD_SEND_ROOM_MESSAGE, getCallOptions()), request);
    }

    /**
     * <pre>
     * 获取用户所在群信息
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<Chatroom.QueryRoomDetailResponse> queryRoomDetail(
        Chatroom.QueryRoomDetailRequest request) {
      // Last future method; it pairs the QueryRoomDetail descriptor with a new call.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(METHOD_QUERY_ROOM_DETAIL, getCallOptions()), request);
    }
  }

  /**
   * Dispatch keys handed to MethodHandlers in bindService and matched in invoke. Each must be
   * unique, and 0 to 9 follow the descriptor order.
   */
  private static final int METHODID_SEARCH_ROOM_BY_NAME = 0;
  private static final int METHODID_SEARCH_ROOM_BY_ID = 1;
  private static final int METHODID_GET_ROOM_LIST = 2;
  private static final int METHODID_SET_ROOM_INFO = 3;
  private static final int METHODID_ADD_MEMBER_TO_ROOM = 4;
  private static final int METHODID_JOIN_ROOM = 5;
  private static final int METHODID_EXIT_ROOM = 6;
  private static final int METHODID_GET_TOTAL_MEMBER_COUNT = 7;
  private static final int METHODID_SEND_ROOM_MESSAGE = 8;
  private static final int METHODID_QUERY_ROOM_DETAIL = 9;

  /**
   * Adapter that lets one class serve as the handler for any call kind; with only unary
   * descriptors here, only the unary invoke is reachable.
   */
  private static class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * Target of every dispatched call; all ten handlers built in one bindService call share it.
     */
    private final ChatroomServiceImplBase serviceImpl;
    /**
     * Chooses the service method in invoke; it is fixed at construction.
     */
    private final int methodId;

    /**
     * Built only from bindService, where the id always comes from one of the METHODID constants.
     */
    public MethodHandlers(ChatroomServiceImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The casts are unchecked but hold because bindService pairs each id with the descriptor of
      // the matching request and response types; a mismatch there would show up as a
      // ClassCastException when a call arrives.
      switch (methodId) {
        case METHODID_SEARCH_ROOM_BY_NAME:
          serviceImpl.searchRoomByName((Chatroom.SearchRoomByNameRequest) request,
              (io.grpc.stub.StreamObserver<Chatroom.SearchRoomByNameResponse>) responseObserver);
          break;
        case METHODID_SEARCH_ROOM_BY_ID:
          serviceImpl.searchRoomById((Chatroom.SearchRoomByIdRequest) request,
              (io.grpc.stub.StreamObserver<Chatroom.SearchRoomByIdResponse>) responseObserver);
          break;
        case METHODID_GET_ROOM_LIST:
          serviceImpl.getRoomList((Chatroom.GetRoomListRequest) request,
              (io.grpc.stub.StreamObserver<Chatroom.GetRoomListResponse>) responseObserver);
          break;
        case METHODID_SET_ROOM_INFO:
          serviceImpl.setRoomInfo((Chatroom.SetRoomInfoRequest) request,
              (io.grpc.stub.StreamObserver<Chatroom.SetRoomInfoResponse>) responseObserver);
          break;
        case METHODID_ADD_MEMBER_TO_ROOM:
          serviceImpl.addMemberToRoom((Chatroom.AddMemberToRoomRequest) request,
              (io.grpc.stub.StreamObserver<Chatroom.AddMemberToRoomResponse>) responseObserver);
          break;
        case METHODID_JOIN_ROOM:
          serviceImpl.joinRoom((Chatroom.JoinRoomRequest) request,
              (io.grpc.stub.StreamObserver<Chatroom.JoinRoomResponse>) responseObserver);
          break;
        case METHODID_EXIT_ROOM:
          serviceImpl.exitRoom((Chatroom.ExitRoomRequest) request,
              (io.grpc.stub.StreamObserver<Chatroom.ExitRoomResponse>) responseObserver);
          break;
        case METHODID_GET_TOTAL_MEMBER_COUNT:
          serviceImpl.getTotalMemberCount((Chatroom.GetTotalMemberCountRequest) request,
              (io.grpc.stub.StreamObserver<Chatroom.GetTotalMemberCountResponse>) responseObserver);
          break;
        case METHODID_SEND_ROOM_MESSAGE:
          serviceImpl.sendRoomMessage((Chatroom.SendRoomMessageRequest) request,
              (io.grpc.stub.StreamObserver<Chatroom.SendRoomMessageResponse>) responseObserver);
          break;
        case METHODID_QUERY_ROOM_DETAIL:
          serviceImpl.queryRoomDetail((Chatroom.QueryRoomDetailRequest) request,
              (io.grpc.stub.StreamObserver<Chatroom.QueryRoomDetailResponse>) responseObserver);
          break;
        default:
          // Reached only if a handler was built with an id outside the ten constants.
          throw new AssertionError();
      }
    }

    /**
     * Streaming entry point required by the client-, server- and bidi-streaming interfaces.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // There is no case, because every descriptor is unary, so any call here throws.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Builds a new descriptor on each call. bindService uses it as the builder's base, so its method
   * list must match the addMethod entries exactly.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    return new io.grpc.ServiceDescriptor(SERVICE_NAME,
        METHOD_SEARCH_ROOM_BY_NAME,
        METHOD_SEARCH_ROOM_BY_ID,
        METHOD_GET_ROOM_LIST,
        METHOD_SET_ROOM_INFO,
        METHOD_ADD_MEMBER_TO_ROOM,
        METHOD_JOIN_ROOM,
        METHOD_EXIT_ROOM,
        METHOD_GET_TOTAL_MEMBER_COUNT,
        METHOD_SEND_ROOM_MESSAGE,
        METHOD_QUERY_ROOM_DETAIL);
  }
}
