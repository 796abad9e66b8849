/*
 * Client and server wiring for the gRPC service outer.group.GroupService. It has 22 unary methods,
 * and each one takes one request message and returns one response message of the nested Group
 * types. Each method has a static MethodDescriptor that holds its full name and protobuf-lite
 * marshallers. Three client stubs (callback, blocking and future) send requests over a Channel
 * through those descriptors. On the server, a subclass of GroupServiceImplBase overrides the
 * handlers it serves, and bindService registers each descriptor with a MethodHandlers whose
 * numeric id routes incoming requests back to the matching override. The descriptor fields, the
 * METHODID constants, the switch in MethodHandlers, bindService and getServiceDescriptor must all
 * cover the same methods.
 */
package com.cmcc.selrilin.proto.outer;

import static io.grpc.MethodDescriptor.generateFullMethodName;
import static io.grpc.stub.ClientCalls.asyncUnaryCall;
import static io.grpc.stub.ClientCalls.blockingUnaryCall;
import static io.grpc.stub.ClientCalls.futureUnaryCall;
import static io.grpc.stub.ServerCalls.asyncUnaryCall;
import static io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall;

/**
 * Holder for static descriptors, stub factories and nested types; its only constructor is private,
 * so it is never instantiated itself.
 */
public class GroupServiceGrpc {

  /**
   * Private so that no instance can be made; callers go through the static factories and the
   * nested classes.
   */
  private GroupServiceGrpc() {}

  /**
   * The part before the slash in every full method name, for example
   * outer.group.GroupService/Kick. The descriptors below repeat this literal instead of reading
   * the field, so renaming the service means changing every copy so they stay equal to the name
   * passed to ServiceDescriptor in getServiceDescriptor.
   */
  public static final String SERVICE_NAME = "outer.group.GroupService";

  // Static method descriptors, one per service method.
  public static final io.grpc.MethodDescriptor<com.cmcc.selrilin.proto.outer.Group.GroupMessageRequest,
      com.cmcc.selrilin.proto.outer.Group.GroupMessageResponse> METHOD_SEND_GROUP_MESSAGE =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              "outer.group.GroupService", "SendGroupMessage"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(com.cmcc.selrilin.proto.outer.Group.GroupMessageRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(com.cmcc.selrilin.proto.outer.Group.GroupMessageResponse.getDefaultInstance()));
  /**
   * Like the SendGroupMessage descriptor above, this pairs the full name
   * outer.group.GroupService/CreateGroup with two marshallers built from default instances. The
   * client uses one to serialize CreateGroupRequest and the other to parse CreateGroupResponse,
   * and the server uses the same pair the other way round. UNARY tells both sides to expect
   * exactly one message in each direction.
   */
  public static final io.grpc.MethodDescriptor<com.cmcc.selrilin.proto.outer.Group.CreateGroupRequest,
      com.cmcc.selrilin.proto.outer.Group.CreateGroupResponse> METHOD_CREATE_GROUP =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              "outer.group.GroupService", "CreateGroup"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(com.cmcc.selrilin.proto.outer.Group.CreateGroupRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(com.cmcc.selrilin.proto.outer.Group.CreateGroupResponse.getDefaultInstance()));
  /**
   * Full name outer.group.GroupService/AcceptInvitation; clients and server find the call by this
   * exact string, case included, so both ends must use the same descriptor.
   */
  public static final io.grpc.MethodDescriptor<com.cmcc.selrilin.proto.outer.Group.AcceptInvitationRequest,
      com.cmcc.selrilin.proto.outer.Group.AcceptInvitationResponse> METHOD_ACCEPT_INVITATION =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              "outer.group.GroupService", "AcceptInvitation"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(com.cmcc.selrilin.proto.outer.Group.AcceptInvitationRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(com.cmcc.selrilin.proto.outer.Group.AcceptInvitationResponse.getDefaultInstance()));
  /**
   * Sent on the wire as outer.group.GroupService/DeclineInvitation; the second marshaller, built
   * from DeclineInvitationResponse's default instance, decides how reply bytes are parsed.
   */
  public static final io.grpc.MethodDescriptor<com.cmcc.selrilin.proto.outer.Group.DeclineInvitationRequest,
      com.cmcc.selrilin.proto.outer.Group.DeclineInvitationResponse> METHOD_DECLINE_INVITATION =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              "outer.group.GroupService", "DeclineInvitation"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(com.cmcc.selrilin.proto.outer.Group.DeclineInvitationRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(com.cmcc.selrilin.proto.outer.Group.DeclineInvitationResponse.getDefaultInstance()));
  /**
   * UNARY means one AddMemberRequest in and one AddMemberResponse out per call, which is what lets
   * the blocking and future stubs return a single value.
   */
  public static final io.grpc.MethodDescriptor<com.cmcc.selrilin.proto.outer.Group.AddMemberRequest,
      com.cmcc.selrilin.proto.outer.Group.AddMemberResponse> METHOD_ADD_MEMBER =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              "outer.group.GroupService", "AddMember"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(com.cmcc.selrilin.proto.outer.Group.AddMemberRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(com.cmcc.selrilin.proto.outer.Group.AddMemberResponse.getDefaultInstance()));
  /**
   * Wire name outer.group.GroupService/Kick; the short name after the slash is what bindService
   * registers through this same field.
   */
  public static final io.grpc.MethodDescriptor<com.cmcc.selrilin.proto.outer.Group.KickRequest,
      com.cmcc.selrilin.proto.outer.Group.KickResponse> METHOD_KICK =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              "outer.group.GroupService", "Kick"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(com.cmcc.selrilin.proto.outer.Group.KickRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(com.cmcc.selrilin.proto.outer.Group.KickResponse.getDefaultInstance()));
  /**
   * Descriptor for outer.group.GroupService/Exit; the ExitRequest marshaller on the client side
   * must match the one the server parses with, which holds because both read this field.
   */
  public static final io.grpc.MethodDescriptor<com.cmcc.selrilin.proto.outer.Group.ExitRequest,
      com.cmcc.selrilin.proto.outer.Group.ExitResponse> METHOD_EXIT =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              "outer.group.GroupService", "Exit"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(com.cmcc.selrilin.proto.outer.Group.ExitRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(com.cmcc.selrilin.proto.outer.Group.ExitResponse.getDefaultInstance()));
  /**
   * Full name outer.group.GroupService/Destroy, with marshallers for DestroyRequest and
   * DestroyResponse taken from their default instances.
   */
  public static final io.grpc.MethodDescriptor<com.cmcc.selrilin.proto.outer.Group.DestroyRequest,
      com.cmcc.selrilin.proto.outer.Group.DestroyResponse> METHOD_DESTROY =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              "outer.group.GroupService", "Destroy"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(com.cmcc.selrilin.proto.outer.Group.DestroyRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(com.cmcc.selrilin.proto.outer.Group.DestroyResponse.getDefaultInstance()));
  /**
   * Descriptor for outer.group.GroupService/HandoverOwner; like every other field here it is
   * created once at class initialization and shared by all stubs and the server binding.
   */
  public static final io.grpc.MethodDescriptor<com.cmcc.selrilin.proto.outer.Group.HandoverOwnerRequest,
      com.cmcc.selrilin.proto.outer.Group.HandoverOwnerResponse> METHOD_HANDOVER_OWNER =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              "outer.group.GroupService", "HandoverOwner"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(com.cmcc.selrilin.proto.outer.Group.HandoverOwnerRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(com.cmcc.selrilin.proto.outer.Group.HandoverOwnerResponse.getDefaultInstance()));
  /**
   * Full name outer.group.GroupService/SetGroupName; request and response types are fixed by the
   * generic parameters, so a stub cannot send another message type through it.
   */
  public static final io.grpc.MethodDescriptor<com.cmcc.selrilin.proto.outer.Group.SetGroupNameRequest,
      com.cmcc.selrilin.proto.outer.Group.SetGroupNameResponse> METHOD_SET_GROUP_NAME =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              "outer.group.GroupService", "SetGroupName"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(com.cmcc.selrilin.proto.outer.Group.SetGroupNameRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(com.cmcc.selrilin.proto.outer.Group.SetGroupNameResponse.getDefaultInstance()));
  /**
   * Descriptor for outer.group.GroupService/SetDesc, pairing SetDescRequest out with
   * SetDescResponse back.
   */
  public static final io.grpc.MethodDescriptor<com.cmcc.selrilin.proto.outer.Group.SetDescRequest,
      com.cmcc.selrilin.proto.outer.Group.SetDescResponse> METHOD_SET_DESC =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              "outer.group.GroupService", "SetDesc"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(com.cmcc.selrilin.proto.outer.Group.SetDescRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(com.cmcc.selrilin.proto.outer.Group.SetDescResponse.getDefaultInstance()));
  /**
   * Full name outer.group.GroupService/ChangeNick; unary, so one ChangeNickRequest yields at most
   * one ChangeNickResponse or an error status.
   */
  public static final io.grpc.MethodDescriptor<com.cmcc.selrilin.proto.outer.Group.ChangeNickRequest,
      com.cmcc.selrilin.proto.outer.Group.ChangeNickResponse> METHOD_CHANGE_NICK =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              "outer.group.GroupService", "ChangeNick"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(com.cmcc.selrilin.proto.outer.Group.ChangeNickRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(com.cmcc.selrilin.proto.outer.Group.ChangeNickResponse.getDefaultInstance()));
  /**
   * Descriptor for outer.group.GroupService/GetMyGroupList; its position among the descriptors
   * matches METHODID_GET_MY_GROUP_LIST, which is 12.
   */
  public static final io.grpc.MethodDescriptor<com.cmcc.selrilin.proto.outer.Group.GetMyGroupListRequest,
      com.cmcc.selrilin.proto.outer.Group.GetMyGroupListResponse> METHOD_GET_MY_GROUP_LIST =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              "outer.group.GroupService", "GetMyGroupList"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(com.cmcc.selrilin.proto.outer.Group.GetMyGroupListRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(com.cmcc.selrilin.proto.outer.Group.GetMyGroupListResponse.getDefaultInstance()));
  /**
   * Full name outer.group.GroupService/GetGroupInfo, with marshallers for GetGroupInfoRequest and
   * GetGroupInfoResponse.
   */
  public static final io.grpc.MethodDescriptor<com.cmcc.selrilin.proto.outer.Group.GetGroupInfoRequest,
      com.cmcc.selrilin.proto.outer.Group.GetGroupInfoResponse> METHOD_GET_GROUP_INFO =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              "outer.group.GroupService", "GetGroupInfo"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(com.cmcc.selrilin.proto.outer.Group.GetGroupInfoRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(com.cmcc.selrilin.proto.outer.Group.GetGroupInfoResponse.getDefaultInstance()));
  /**
   * Descriptor for outer.group.GroupService/GetCrewList; it is still unary, so the whole reply
   * arrives as one GetCrewListResponse message.
   */
  public static final io.grpc.MethodDescriptor<com.cmcc.selrilin.proto.outer.Group.GetCrewListRequest,
      com.cmcc.selrilin.proto.outer.Group.GetCrewListResponse> METHOD_GET_CREW_LIST =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              "outer.group.GroupService", "GetCrewList"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(com.cmcc.selrilin.proto.outer.Group.GetCrewListRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(com.cmcc.selrilin.proto.outer.Group.GetCrewListResponse.getDefaultInstance()));
  /**
   * Full name outer.group.GroupService/SetAdmin; paired in bindService with METHODID_SET_ADMIN,
   * which is 15.
   */
  public static final io.grpc.MethodDescriptor<com.cmcc.selrilin.proto.outer.Group.SetAdminRequest,
      com.cmcc.selrilin.proto.outer.Group.SetAdminResponse> METHOD_SET_ADMIN =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              "outer.group.GroupService", "SetAdmin"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(com.cmcc.selrilin.proto.outer.Group.SetAdminRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(com.cmcc.selrilin.proto.outer.Group.SetAdminResponse.getDefaultInstance()));
  /**
   * Descriptor for outer.group.GroupService/AbolishAdmin, carrying AbolishAdminRequest out and
   * AbolishAdminResponse back.
   */
  public static final io.grpc.MethodDescriptor<com.cmcc.selrilin.proto.outer.Group.AbolishAdminRequest,
      com.cmcc.selrilin.proto.outer.Group.AbolishAdminResponse> METHOD_ABOLISH_ADMIN =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              "outer.group.GroupService", "AbolishAdmin"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(com.cmcc.selrilin.proto.outer.Group.AbolishAdminRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(com.cmcc.selrilin.proto.outer.Group.AbolishAdminResponse.getDefaultInstance()));
  /**
   * Full name outer.group.GroupService/JoinGroup; unary, one request and one response per call.
   */
  public static final io.grpc.MethodDescriptor<com.cmcc.selrilin.proto.outer.Group.JoinGroupRequest,
      com.cmcc.selrilin.proto.outer.Group.JoinGroupResponse> METHOD_JOIN_GROUP =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              "outer.group.GroupService", "JoinGroup"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(com.cmcc.selrilin.proto.outer.Group.JoinGroupRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(com.cmcc.selrilin.proto.outer.Group.JoinGroupResponse.getDefaultInstance()));
  /**
   * Descriptor for outer.group.GroupService/ApproveJoin, with marshallers built from the
   * ApproveJoin message default instances.
   */
  public static final io.grpc.MethodDescriptor<com.cmcc.selrilin.proto.outer.Group.ApproveJoinRequest,
      com.cmcc.selrilin.proto.outer.Group.ApproveJoinResponse> METHOD_APPROVE_JOIN =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              "outer.group.GroupService", "ApproveJoin"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(com.cmcc.selrilin.proto.outer.Group.ApproveJoinRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(com.cmcc.selrilin.proto.outer.Group.ApproveJoinResponse.getDefaultInstance()));
  /**
   * Full name outer.group.GroupService/RefuseJoin; paired in bindService with
   * METHODID_REFUSE_JOIN, which is 19.
   */
  public static final io.grpc.MethodDescriptor<com.cmcc.selrilin.proto.outer.Group.RefuseJoinRequest,
      com.cmcc.selrilin.proto.outer.Group.RefuseJoinResponse> METHOD_REFUSE_JOIN =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              "outer.group.GroupService", "RefuseJoin"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(com.cmcc.selrilin.proto.outer.Group.RefuseJoinRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(com.cmcc.selrilin.proto.outer.Group.RefuseJoinResponse.getDefaultInstance()));
  /**
   * Descriptor for outer.group.GroupService/SetSilent, carrying SetSilentRequest out and
   * SetSilentResponse back.
   */
  public static final io.grpc.MethodDescriptor<com.cmcc.selrilin.proto.outer.Group.SetSilentRequest,
      com.cmcc.selrilin.proto.outer.Group.SetSilentResponse> METHOD_SET_SILENT =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              "outer.group.GroupService", "SetSilent"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(com.cmcc.selrilin.proto.outer.Group.SetSilentRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(com.cmcc.selrilin.proto.outer.Group.SetSilentResponse.getDefaultInstance()));
  /**
   * Last descriptor, full name outer.group.GroupService/GetGroupNewUri; it matches the highest
   * method id, 21, so the 22 ids run from 0 to 21.
   */
  public static final io.grpc.MethodDescriptor<com.cmcc.selrilin.proto.outer.Group.GetGroupNewUriRequest,
      com.cmcc.selrilin.proto.outer.Group.GetGroupNewUriResponse> METHOD_GET_GROUP_NEW_URI =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          generateFullMethodName(
              "outer.group.GroupService", "GetGroupNewUri"),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(com.cmcc.selrilin.proto.outer.Group.GetGroupNewUriRequest.getDefaultInstance()),
          io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(com.cmcc.selrilin.proto.outer.Group.GetGroupNewUriResponse.getDefaultInstance()));

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static GroupServiceStub newStub(io.grpc.Channel channel) {
    // Each call wraps the given channel in a new stub with default CallOptions; the stub never
    // shuts the channel down, so its lifetime stays with the caller.
    return new GroupServiceStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static GroupServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Its methods hold the calling thread until the reply or an error status arrives, so it does
    // not suit threads that must stay responsive.
    return new GroupServiceBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary and streaming output calls on the service
   */
  public static GroupServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Its methods return at once with a ListenableFuture, and cancelling that future cancels the
    // underlying call.
    return new GroupServiceFutureStub(channel);
  }

  /**
   * Server-side base that a server implementation extends. Every handler by default answers with
   * status UNIMPLEMENTED, so a subclass overrides only the methods it supports, and calls to the
   * rest still end with a status instead of hanging. An override must finish each call on the
   * observer, either with onNext followed by onCompleted, or with onError.
   */
  public static abstract class GroupServiceImplBase implements io.grpc.BindableService {

    /**
     * Default: closes the SendGroupMessage call with UNIMPLEMENTED without reading the request.
     */
    public void sendGroupMessage(com.cmcc.selrilin.proto.outer.Group.GroupMessageRequest request,
        io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Group.GroupMessageResponse> responseObserver) {
      asyncUnimplementedUnaryCall(METHOD_SEND_GROUP_MESSAGE, responseObserver);
    }

    /**
     * Unless overridden, CreateGroup calls end with UNIMPLEMENTED.
     */
    public void createGroup(com.cmcc.selrilin.proto.outer.Group.CreateGroupRequest request,
        io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Group.CreateGroupResponse> responseObserver) {
      asyncUnimplementedUnaryCall(METHOD_CREATE_GROUP, responseObserver);
    }

    /**
     * Default AcceptInvitation handler; replies UNIMPLEMENTED and ignores the request.
     */
    public void acceptInvitation(com.cmcc.selrilin.proto.outer.Group.AcceptInvitationRequest request,
        io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Group.AcceptInvitationResponse> responseObserver) {
      asyncUnimplementedUnaryCall(METHOD_ACCEPT_INVITATION, responseObserver);
    }

    /**
     * Unless overridden, DeclineInvitation fails with UNIMPLEMENTED.
     */
    public void declineInvitation(com.cmcc.selrilin.proto.outer.Group.DeclineInvitationRequest request,
        io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Group.DeclineInvitationResponse> responseObserver) {
      asyncUnimplementedUnaryCall(METHOD_DECLINE_INVITATION, responseObserver);
    }

    /**
     * Default AddMember handler; the client sees an UNIMPLEMENTED status.
     */
    public void addMember(com.cmcc.selrilin.proto.outer.Group.AddMemberRequest request,
        io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Group.AddMemberResponse> responseObserver) {
      asyncUnimplementedUnaryCall(METHOD_ADD_MEMBER, responseObserver);
    }

    /**
     * Unless overridden, Kick calls end with UNIMPLEMENTED.
     */
    public void kick(com.cmcc.selrilin.proto.outer.Group.KickRequest request,
        io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Group.KickResponse> responseObserver) {
      asyncUnimplementedUnaryCall(METHOD_KICK, responseObserver);
    }

    /**
     * Default Exit handler; replies UNIMPLEMENTED, request untouched.
     */
    public void exit(com.cmcc.selrilin.proto.outer.Group.ExitRequest request,
        io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Group.ExitResponse> responseObserver) {
      asyncUnimplementedUnaryCall(METHOD_EXIT, responseObserver);
    }

    /**
     * Unless overridden, Destroy fails with UNIMPLEMENTED.
     */
    public void destroy(com.cmcc.selrilin.proto.outer.Group.DestroyRequest request,
        io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Group.DestroyResponse> responseObserver) {
      asyncUnimplementedUnaryCall(METHOD_DESTROY, responseObserver);
    }

    /**
     * Default HandoverOwner handler; the client sees UNIMPLEMENTED.
     */
    public void handoverOwner(com.cmcc.selrilin.proto.outer.Group.HandoverOwnerRequest request,
        io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Group.HandoverOwnerResponse> responseObserver) {
      asyncUnimplementedUnaryCall(METHOD_HANDOVER_OWNER, responseObserver);
    }

    /**
     * Unless overridden, SetGroupName calls end with UNIMPLEMENTED.
     */
    public void setGroupName(com.cmcc.selrilin.proto.outer.Group.SetGroupNameRequest request,
        io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Group.SetGroupNameResponse> responseObserver) {
      asyncUnimplementedUnaryCall(METHOD_SET_GROUP_NAME, responseObserver);
    }

    /**
     * Default SetDesc handler; replies UNIMPLEMENTED.
     */
    public void setDesc(com.cmcc.selrilin.proto.outer.Group.SetDescRequest request,
        io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Group.SetDescResponse> responseObserver) {
      asyncUnimplementedUnaryCall(METHOD_SET_DESC, responseObserver);
    }

    /**
     * Unless overridden, ChangeNick fails with UNIMPLEMENTED.
     */
    public void changeNick(com.cmcc.selrilin.proto.outer.Group.ChangeNickRequest request,
        io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Group.ChangeNickResponse> responseObserver) {
      asyncUnimplementedUnaryCall(METHOD_CHANGE_NICK, responseObserver);
    }

    /**
     * Default GetMyGroupList handler; replies UNIMPLEMENTED and sends no list.
     */
    public void getMyGroupList(com.cmcc.selrilin.proto.outer.Group.GetMyGroupListRequest request,
        io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Group.GetMyGroupListResponse> responseObserver) {
      asyncUnimplementedUnaryCall(METHOD_GET_MY_GROUP_LIST, responseObserver);
    }

    /**
     * Unless overridden, GetGroupInfo calls end with UNIMPLEMENTED.
     */
    public void getGroupInfo(com.cmcc.selrilin.proto.outer.Group.GetGroupInfoRequest request,
        io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Group.GetGroupInfoResponse> responseObserver) {
      asyncUnimplementedUnaryCall(METHOD_GET_GROUP_INFO, responseObserver);
    }

    /**
     * Default GetCrewList handler; the client sees UNIMPLEMENTED.
     */
    public void getCrewList(com.cmcc.selrilin.proto.outer.Group.GetCrewListRequest request,
        io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Group.GetCrewListResponse> responseObserver) {
      asyncUnimplementedUnaryCall(METHOD_GET_CREW_LIST, responseObserver);
    }

    /**
     * Unless overridden, SetAdmin fails with UNIMPLEMENTED.
     */
    public void setAdmin(com.cmcc.selrilin.proto.outer.Group.SetAdminRequest request,
        io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Group.SetAdminResponse> responseObserver) {
      asyncUnimplementedUnaryCall(METHOD_SET_ADMIN, responseObserver);
    }

    /**
     * Default AbolishAdmin handler; replies UNIMPLEMENTED.
     */
    public void abolishAdmin(com.cmcc.selrilin.proto.outer.Group.AbolishAdminRequest request,
        io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Group.AbolishAdminResponse> responseObserver) {
      asyncUnimplementedUnaryCall(METHOD_ABOLISH_ADMIN, responseObserver);
    }

    /**
     * Unless overridden, JoinGroup calls end with UNIMPLEMENTED.
     */
    public void joinGroup(com.cmcc.selrilin.proto.outer.Group.JoinGroupRequest request,
        io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Group.JoinGroupResponse> responseObserver) {
      asyncUnimplementedUnaryCall(METHOD_JOIN_GROUP, responseObserver);
    }

    /**
     * Default ApproveJoin handler; the client sees UNIMPLEMENTED.
     */
    public void approveJoin(com.cmcc.selrilin.proto.outer.Group.ApproveJoinRequest request,
        io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Group.ApproveJoinResponse> responseObserver) {
      asyncUnimplementedUnaryCall(METHOD_APPROVE_JOIN, responseObserver);
    }

    /**
     * Unless overridden, RefuseJoin fails with UNIMPLEMENTED.
     */
    public void refuseJoin(com.cmcc.selrilin.proto.outer.Group.RefuseJoinRequest request,
        io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Group.RefuseJoinResponse> responseObserver) {
      asyncUnimplementedUnaryCall(METHOD_REFUSE_JOIN, responseObserver);
    }

    /**
     * Default SetSilent handler; replies UNIMPLEMENTED.
     */
    public void setSilent(com.cmcc.selrilin.proto.outer.Group.SetSilentRequest request,
        io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Group.SetSilentResponse> responseObserver) {
      asyncUnimplementedUnaryCall(METHOD_SET_SILENT, responseObserver);
    }

    /**
     * Unless overridden, GetGroupNewUri calls end with UNIMPLEMENTED.
     */
    public void getGroupNewUri(com.cmcc.selrilin.proto.outer.Group.GetGroupNewUriRequest request,
        io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Group.GetGroupNewUriResponse> responseObserver) {
      asyncUnimplementedUnaryCall(METHOD_GET_GROUP_NEW_URI, responseObserver);
    }

    /**
     * Builds what a server needs to serve this instance. It starts from getServiceDescriptor and
     * pairs each descriptor with a handler that wraps a MethodHandlers holding this object and the
     * matching METHODID. A new definition is built on each call. Each descriptor must sit with its
     * own id, because MethodHandlers casts by id: pairing METHOD_KICK with METHODID_EXIT would
     * hand a KickRequest to exit and fail with ClassCastException.
     */
    @java.lang.Override public io.grpc.ServerServiceDefinition bindService() {
      // asyncUnaryCall here is the ServerCalls variant from the static imports; it turns a
      // UnaryMethod into a handler that waits for the single request and then passes it, with the
      // response observer, to MethodHandlers.invoke.
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            METHOD_SEND_GROUP_MESSAGE,
            asyncUnaryCall(
              new MethodHandlers<
                com.cmcc.selrilin.proto.outer.Group.GroupMessageRequest,
                com.cmcc.selrilin.proto.outer.Group.GroupMessageResponse>(
                  this, METHODID_SEND_GROUP_MESSAGE)))
          .addMethod(
            METHOD_CREATE_GROUP,
            asyncUnaryCall(
              new MethodHandlers<
                com.cmcc.selrilin.proto.outer.Group.CreateGroupRequest,
                com.cmcc.selrilin.proto.outer.Group.CreateGroupResponse>(
                  this, METHODID_CREATE_GROUP)))
          .addMethod(
            METHOD_ACCEPT_INVITATION,
            asyncUnaryCall(
              new MethodHandlers<
                com.cmcc.selrilin.proto.outer.Group.AcceptInvitationRequest,
                com.cmcc.selrilin.proto.outer.Group.AcceptInvitationResponse>(
                  this, METHODID_ACCEPT_INVITATION)))
          .addMethod(
            METHOD_DECLINE_INVITATION,
            asyncUnaryCall(
              new MethodHandlers<
                com.cmcc.selrilin.proto.outer.Group.DeclineInvitationRequest,
                com.cmcc.selrilin.proto.outer.Group.DeclineInvitationResponse>(
                  this, METHODID_DECLINE_INVITATION)))
          .addMethod(
            METHOD_ADD_MEMBER,
            asyncUnaryCall(
              new MethodHandlers<
                com.cmcc.selrilin.proto.outer.Group.AddMemberRequest,
                com.cmcc.selrilin.proto.outer.Group.AddMemberResponse>(
                  this, METHODID_ADD_MEMBER)))
          .addMethod(
            METHOD_KICK,
            asyncUnaryCall(
              new MethodHandlers<
                com.cmcc.selrilin.proto.outer.Group.KickRequest,
                com.cmcc.selrilin.proto.outer.Group.KickResponse>(
                  this, METHODID_KICK)))
          .addMethod(
            METHOD_EXIT,
            asyncUnaryCall(
              new MethodHandlers<
                com.cmcc.selrilin.proto.outer.Group.ExitRequest,
                com.cmcc.selrilin.proto.outer.Group.ExitResponse>(
                  this, METHODID_EXIT)))
          .addMethod(
            METHOD_DESTROY,
            asyncUnaryCall(
              new MethodHandlers<
                com.cmcc.selrilin.proto.outer.Group.DestroyRequest,
                com.cmcc.selrilin.proto.outer.Group.DestroyResponse>(
                  this, METHODID_DESTROY)))
          .addMethod(
            METHOD_HANDOVER_OWNER,
            asyncUnaryCall(
              new MethodHandlers<
                com.cmcc.selrilin.proto.outer.Group.HandoverOwnerRequest,
                com.cmcc.selrilin.proto.outer.Group.HandoverOwnerResponse>(
                  this, METHODID_HANDOVER_OWNER)))
          .addMethod(
            METHOD_SET_GROUP_NAME,
            asyncUnaryCall(
              new MethodHandlers<
                com.cmcc.selrilin.proto.outer.Group.SetGroupNameRequest,
                com.cmcc.selrilin.proto.outer.Group.SetGroupNameResponse>(
                  this, METHODID_SET_GROUP_NAME)))
          .addMethod(
            METHOD_SET_DESC,
            asyncUnaryCall(
              new MethodHandlers<
                com.cmcc.selrilin.proto.outer.Group.SetDescRequest,
                com.cmcc.selrilin.proto.outer.Group.SetDescResponse>(
                  this, METHODID_SET_DESC)))
          .addMethod(
            METHOD_CHANGE_NICK,
            asyncUnaryCall(
              new MethodHandlers<
                com.cmcc.selrilin.proto.outer.Group.ChangeNickRequest,
                com.cmcc.selrilin.proto.outer.Group.ChangeNickResponse>(
                  this, METHODID_CHANGE_NICK)))
          .addMethod(
            METHOD_GET_MY_GROUP_LIST,
            asyncUnaryCall(
              new MethodHandlers<
                com.cmcc.selrilin.proto.outer.Group.GetMyGroupListRequest,
                com.cmcc.selrilin.proto.outer.Group.GetMyGroupListResponse>(
                  this, METHODID_GET_MY_GROUP_LIST)))
          .addMethod(
            METHOD_GET_GROUP_INFO,
            asyncUnaryCall(
              new MethodHandlers<
                com.cmcc.selrilin.proto.outer.Group.GetGroupInfoRequest,
                com.cmcc.selrilin.proto.outer.Group.GetGroupInfoResponse>(
                  this, METHODID_GET_GROUP_INFO)))
          .addMethod(
            METHOD_GET_CREW_LIST,
            asyncUnaryCall(
              new MethodHandlers<
                com.cmcc.selrilin.proto.outer.Group.GetCrewListRequest,
                com.cmcc.selrilin.proto.outer.Group.GetCrewListResponse>(
                  this, METHODID_GET_CREW_LIST)))
          .addMethod(
            METHOD_SET_ADMIN,
            asyncUnaryCall(
              new MethodHandlers<
                com.cmcc.selrilin.proto.outer.Group.SetAdminRequest,
                com.cmcc.selrilin.proto.outer.Group.SetAdminResponse>(
                  this, METHODID_SET_ADMIN)))
          .addMethod(
            METHOD_ABOLISH_ADMIN,
            asyncUnaryCall(
              new MethodHandlers<
                com.cmcc.selrilin.proto.outer.Group.AbolishAdminRequest,
                com.cmcc.selrilin.proto.outer.Group.AbolishAdminResponse>(
                  this, METHODID_ABOLISH_ADMIN)))
          .addMethod(
            METHOD_JOIN_GROUP,
            asyncUnaryCall(
              new MethodHandlers<
                com.cmcc.selrilin.proto.outer.Group.JoinGroupRequest,
                com.cmcc.selrilin.proto.outer.Group.JoinGroupResponse>(
                  this, METHODID_JOIN_GROUP)))
          .addMethod(
            METHOD_APPROVE_JOIN,
            asyncUnaryCall(
              new MethodHandlers<
                com.cmcc.selrilin.proto.outer.Group.ApproveJoinRequest,
                com.cmcc.selrilin.proto.outer.Group.ApproveJoinResponse>(
                  this, METHODID_APPROVE_JOIN)))
          .addMethod(
            METHOD_REFUSE_JOIN,
            asyncUnaryCall(
              new MethodHandlers<
                com.cmcc.selrilin.proto.outer.Group.RefuseJoinRequest,
                com.cmcc.selrilin.proto.outer.Group.RefuseJoinResponse>(
                  this, METHODID_REFUSE_JOIN)))
          .addMethod(
            METHOD_SET_SILENT,
            asyncUnaryCall(
              new MethodHandlers<
                com.cmcc.selrilin.proto.outer.Group.SetSilentRequest,
                com.cmcc.selrilin.proto.outer.Group.SetSilentResponse>(
                  this, METHODID_SET_SILENT)))
          .addMethod(
            METHOD_GET_GROUP_NEW_URI,
            asyncUnaryCall(
              new MethodHandlers<
                com.cmcc.selrilin.proto.outer.Group.GetGroupNewUriRequest,
                com.cmcc.selrilin.proto.outer.Group.GetGroupNewUriResponse>(
                  this, METHODID_GET_GROUP_NEW_URI)))
          .build();
    }
  }

  /**
   * Callback-style client. Each method starts the call and returns at once. Results arrive on the
   * supplied StreamObserver, either as onNext followed by onCompleted or as onError carrying the
   * failure status, and these callbacks run on the channel's executor, not on the caller's thread.
   */
  public static final class GroupServiceStub extends io.grpc.stub.AbstractStub<GroupServiceStub> {
    /**
     * Used by newStub; starts with default call options.
     */
    private GroupServiceStub(io.grpc.Channel channel) {
      super(channel);
    }

    /**
     * Used by build when a derived copy needs different call options, such as a deadline.
     */
    private GroupServiceStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls this from its with... methods so that each derived copy keeps the
     * concrete stub type; the original stub keeps its own options.
     */
    @java.lang.Override
    protected GroupServiceStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      // Shares the channel with the source stub; only the options differ.
      return new GroupServiceStub(channel, callOptions);
    }

    /**
     * Each invocation opens a fresh ClientCall from the channel with this stub's current options,
     * sends the one request and half-closes; the response or the error goes to responseObserver.
     */
    public void sendGroupMessage(com.cmcc.selrilin.proto.outer.Group.GroupMessageRequest request,
        io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Group.GroupMessageResponse> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(METHOD_SEND_GROUP_MESSAGE, getCallOptions()), request, responseObserver);
    }

    /**
     * Non-blocking CreateGroup; the CreateGroupResponse or the error status reaches
     * responseObserver later.
     */
    public void createGroup(com.cmcc.selrilin.proto.outer.Group.CreateGroupRequest request,
        io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Group.CreateGroupResponse> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(METHOD_CREATE_GROUP, getCallOptions()), request, responseObserver);
    }

    /**
     * Starts AcceptInvitation and returns at once; the outcome goes to responseObserver.
     */
    public void acceptInvitation(com.cmcc.selrilin.proto.outer.Group.AcceptInvitationRequest request,
        io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Group.AcceptInvitationResponse> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(METHOD_ACCEPT_INVITATION, getCallOptions()), request, responseObserver);
    }

    /**
     * Non-blocking DeclineInvitation, delivered through responseObserver.
     */
    public void declineInvitation(com.cmcc.selrilin.proto.outer.Group.DeclineInvitationRequest request,
        io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Group.DeclineInvitationResponse> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(METHOD_DECLINE_INVITATION, getCallOptions()), request, responseObserver);
    }

    /**
     * Starts AddMember; nothing is returned, so the reply is only seen in responseObserver.
     */
    public void addMember(com.cmcc.selrilin.proto.outer.Group.AddMemberRequest request,
        io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Group.AddMemberResponse> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(METHOD_ADD_MEMBER, getCallOptions()), request, responseObserver);
    }

    /**
     * Non-blocking Kick; the status and response go to responseObserver.
     */
    public void kick(com.cmcc.selrilin.proto.outer.Group.KickRequest request,
        io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Group.KickResponse> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(METHOD_KICK, getCallOptions()), request, responseObserver);
    }

    /**
     * Starts Exit and returns at once.
     */
    public void exit(com.cmcc.selrilin.proto.outer.Group.ExitRequest request,
        io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Group.ExitResponse> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(METHOD_EXIT, getCallOptions()), request, responseObserver);
    }

    /**
     * Non-blocking Destroy, answered through responseObserver.
     */
    public void destroy(com.cmcc.selrilin.proto.outer.Group.DestroyRequest request,
        io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Group.DestroyResponse> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(METHOD_DESTROY, getCallOptions()), request, responseObserver);
    }

    /**
     * Starts HandoverOwner; the reply arrives on responseObserver.
     */
    public void handoverOwner(com.cmcc.selrilin.proto.outer.Group.HandoverOwnerRequest request,
        io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Group.HandoverOwnerResponse> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(METHOD_HANDOVER_OWNER, getCallOptions()), request, responseObserver);
    }

    /**
     * Non-blocking SetGroupName.
     */
    public void setGroupName(com.cmcc.selrilin.proto.outer.Group.SetGroupNameRequest request,
        io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Group.SetGroupNameResponse> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(METHOD_SET_GROUP_NAME, getCallOptions()), request, responseObserver);
    }

    /**
     * Starts SetDesc and returns at once.
     */
    public void setDesc(com.cmcc.selrilin.proto.outer.Group.SetDescRequest request,
        io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Group.SetDescResponse> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(METHOD_SET_DESC, getCallOptions()), request, responseObserver);
    }

    /**
     * Non-blocking ChangeNick, answered through responseObserver.
     */
    public void changeNick(com.cmcc.selrilin.proto.outer.Group.ChangeNickRequest request,
        io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Group.ChangeNickResponse> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(METHOD_CHANGE_NICK, getCallOptions()), request, responseObserver);
    }

    /**
     * Starts GetMyGroupList; the whole GetMyGroupListResponse comes in a single onNext.
     */
    public void getMyGroupList(com.cmcc.selrilin.proto.outer.Group.GetMyGroupListRequest request,
        io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Group.GetMyGroupListResponse> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(METHOD_GET_MY_GROUP_LIST, getCallOptions()), request, responseObserver);
    }

    /**
     * Non-blocking GetGroupInfo.
     */
    public void getGroupInfo(com.cmcc.selrilin.proto.outer.Group.GetGroupInfoRequest request,
        io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Group.GetGroupInfoResponse> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(METHOD_GET_GROUP_INFO, getCallOptions()), request, responseObserver);
    }

    /**
     * Starts GetCrewList; the unary reply arrives as one message.
     */
    public void getCrewList(com.cmcc.selrilin.proto.outer.Group.GetCrewListRequest request,
        io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Group.GetCrewListResponse> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(METHOD_GET_CREW_LIST, getCallOptions()), request, responseObserver);
    }

    /**
     * Non-blocking SetAdmin.
     */
    public void setAdmin(com.cmcc.selrilin.proto.outer.Group.SetAdminRequest request,
        io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Group.SetAdminResponse> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(METHOD_SET_ADMIN, getCallOptions()), request, responseObserver);
    }

    /**
     * Starts AbolishAdmin and returns at once.
     */
    public void abolishAdmin(com.cmcc.selrilin.proto.outer.Group.AbolishAdminRequest request,
        io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Group.AbolishAdminResponse> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(METHOD_ABOLISH_ADMIN, getCallOptions()), request, responseObserver);
    }

    /**
     * Non-blocking JoinGroup, answered through responseObserver.
     */
    public void joinGroup(com.cmcc.selrilin.proto.outer.Group.JoinGroupRequest request,
        io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Group.JoinGroupResponse> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(METHOD_JOIN_GROUP, getCallOptions()), request, responseObserver);
    }

    /**
     * Starts ApproveJoin; the outcome goes to responseObserver.
     */
    public void approveJoin(com.cmcc.selrilin.proto.outer.Group.ApproveJoinRequest request,
        io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Group.ApproveJoinResponse> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(METHOD_APPROVE_JOIN, getCallOptions()), request, responseObserver);
    }

    /**
     * Non-blocking RefuseJoin.
     */
    public void refuseJoin(com.cmcc.selrilin.proto.outer.Group.RefuseJoinRequest request,
        io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Group.RefuseJoinResponse> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(METHOD_REFUSE_JOIN, getCallOptions()), request, responseObserver);
    }

    /**
     * Starts SetSilent and returns at once.
     */
    public void setSilent(com.cmcc.selrilin.proto.outer.Group.SetSilentRequest request,
        io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Group.SetSilentResponse> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(METHOD_SET_SILENT, getCallOptions()), request, responseObserver);
    }

    /**
     * Non-blocking GetGroupNewUri, the last of the 22 async entry points.
     */
    public void getGroupNewUri(com.cmcc.selrilin.proto.outer.Group.GetGroupNewUriRequest request,
        io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Group.GetGroupNewUriResponse> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(METHOD_GET_GROUP_NEW_URI, getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Blocking client. Each method returns the parsed response or throws StatusRuntimeException
   * carrying the server's status; for example, a server whose base method was not overridden makes
   * the call throw with UNIMPLEMENTED.
   */
  public static final class GroupServiceBlockingStub extends io.grpc.stub.AbstractStub<GroupServiceBlockingStub> {
    /**
     * Used by newBlockingStub with default options.
     */
    private GroupServiceBlockingStub(io.grpc.Channel channel) {
      super(channel);
    }

    /**
     * Used by build to derive copies with other call options.
     */
    private GroupServiceBlockingStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Keeps the blocking type on copies made by the with... methods.
     */
    @java.lang.Override
    protected GroupServiceBlockingStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new GroupServiceBlockingStub(channel, callOptions);
    }

    /**
     * blockingUnaryCall creates the call from the channel itself, using this stub's options, and
     * waits on the calling thread for the single response.
     */
    public com.cmcc.selrilin.proto.outer.Group.GroupMessageResponse sendGroupMessage(com.cmcc.selrilin.proto.outer.Group.GroupMessageRequest request) {
      return blockingUnaryCall(
          getChannel(), METHOD_SEND_GROUP_MESSAGE, getCallOptions(), request);
    }

    /**
     * Waits for CreateGroupResponse or throws on an error status.
     */
    public com.cmcc.selrilin.proto.outer.Group.CreateGroupResponse createGroup(com.cmcc.selrilin.proto.outer.Group.CreateGroupRequest request) {
      return blockingUnaryCall(
          getChannel(), METHOD_CREATE_GROUP, getCallOptions(), request);
    }

    /**
     * Blocks until AcceptInvitation completes.
     */
    public com.cmcc.selrilin.proto.outer.Group.AcceptInvitationResponse acceptInvitation(com.cmcc.selrilin.proto.outer.Group.AcceptInvitationRequest request) {
      return blockingUnaryCall(
          getChannel(), METHOD_ACCEPT_INVITATION, getCallOptions(), request);
    }

    /**
     * Waits for DeclineInvitationResponse.
     */
    public com.cmcc.selrilin.proto.outer.Group.DeclineInvitationResponse declineInvitation(com.cmcc.selrilin.proto.outer.Group.DeclineInvitationRequest request) {
      return blockingUnaryCall(
          getChannel(), METHOD_DECLINE_INVITATION, getCallOptions(), request);
    }

    /**
     * Blocks until AddMember completes or fails.
     */
    public com.cmcc.selrilin.proto.outer.Group.AddMemberResponse addMember(com.cmcc.selrilin.proto.outer.Group.AddMemberRequest request) {
      return blockingUnaryCall(
          getChannel(), METHOD_ADD_MEMBER, getCallOptions(), request);
    }

    /**
     * Waits for KickResponse or throws.
     */
    public com.cmcc.selrilin.proto.outer.Group.KickResponse kick(com.cmcc.selrilin.proto.outer.Group.KickRequest request) {
      return blockingUnaryCall(
          getChannel(), METHOD_KICK, getCallOptions(), request);
    }

    /**
     * Blocks until Exit completes.
     */
    public com.cmcc.selrilin.proto.outer.Group.ExitResponse exit(com.cmcc.selrilin.proto.outer.Group.ExitRequest request) {
      return blockingUnaryCall(
          getChannel(), METHOD_EXIT, getCallOptions(), request);
    }

    /**
     * Waits for DestroyResponse or throws.
     */
    public com.cmcc.selrilin.proto.outer.Group.DestroyResponse destroy(com.cmcc.selrilin.proto.outer.Group.DestroyRequest request) {
      return blockingUnaryCall(
          getChannel(), METHOD_DESTROY, getCallOptions(), request);
    }

    /**
     * Blocks until HandoverOwner completes.
     */
    public com.cmcc.selrilin.proto.outer.Group.HandoverOwnerResponse handoverOwner(com.cmcc.selrilin.proto.outer.Group.HandoverOwnerRequest request) {
      return blockingUnaryCall(
          getChannel(), METHOD_HANDOVER_OWNER, getCallOptions(), request);
    }

    /**
     * Waits for SetGroupNameResponse.
     */
    public com.cmcc.selrilin.proto.outer.Group.SetGroupNameResponse setGroupName(com.cmcc.selrilin.proto.outer.Group.SetGroupNameRequest request) {
      return blockingUnaryCall(
          getChannel(), METHOD_SET_GROUP_NAME, getCallOptions(), request);
    }

    /**
     * Blocks until SetDesc completes or fails.
     */
    public com.cmcc.selrilin.proto.outer.Group.SetDescResponse setDesc(com.cmcc.selrilin.proto.outer.Group.SetDescRequest request) {
      return blockingUnaryCall(
          getChannel(), METHOD_SET_DESC, getCallOptions(), request);
    }

    /**
     * Waits for ChangeNickResponse.
     */
    public com.cmcc.selrilin.proto.outer.Group.ChangeNickResponse changeNick(com.cmcc.selrilin.proto.outer.Group.ChangeNickRequest request) {
      return blockingUnaryCall(
          getChannel(), METHOD_CHANGE_NICK, getCallOptions(), request);
    }

    /**
     * Blocks until the whole GetMyGroupListResponse has arrived.
     */
    public com.cmcc.selrilin.proto.outer.Group.GetMyGroupListResponse getMyGroupList(com.cmcc.selrilin.proto.outer.Group.GetMyGroupListRequest request) {
      return blockingUnaryCall(
          getChannel(), METHOD_GET_MY_GROUP_LIST, getCallOptions(), request);
    }

    /**
     * Waits for GetGroupInfoResponse or throws.
     */
    public com.cmcc.selrilin.proto.outer.Group.GetGroupInfoResponse getGroupInfo(com.cmcc.selrilin.proto.outer.Group.GetGroupInfoRequest request) {
      return blockingUnaryCall(
          getChannel(), METHOD_GET_GROUP_INFO, getCallOptions(), request);
    }

    /**
     * Blocks until GetCrewList completes.
     */
    public com.cmcc.selrilin.proto.outer.Group.GetCrewListResponse getCrewList(com.cmcc.selrilin.proto.outer.Group.GetCrewListRequest request) {
      return blockingUnaryCall(
          getChannel(), METHOD_GET_CREW_LIST, getCallOptions(), request);
    }

    /**
     * Waits for SetAdminResponse.
     */
    public com.cmcc.selrilin.proto.outer.Group.SetAdminResponse setAdmin(com.cmcc.selrilin.proto.outer.Group.SetAdminRequest request) {
      return blockingUnaryCall(
          getChannel(), METHOD_SET_ADMIN, getCallOptions(), request);
    }

    /**
     * Blocks until AbolishAdmin completes or fails.
     */
    public com.cmcc.selrilin.proto.outer.Group.AbolishAdminResponse abolishAdmin(com.cmcc.selrilin.proto.outer.Group.AbolishAdminRequest request) {
      return blockingUnaryCall(
          getChannel(), METHOD_ABOLISH_ADMIN, getCallOptions(), request);
    }

    /**
     * Waits for JoinGroupResponse.
     */
    public com.cmcc.selrilin.proto.outer.Group.JoinGroupResponse joinGroup(com.cmcc.selrilin.proto.outer.Group.JoinGroupRequest request) {
      return blockingUnaryCall(
          getChannel(), METHOD_JOIN_GROUP, getCallOptions(), request);
    }

    /**
     * Blocks until ApproveJoin completes.
     */
    public com.cmcc.selrilin.proto.outer.Group.ApproveJoinResponse approveJoin(com.cmcc.selrilin.proto.outer.Group.ApproveJoinRequest request) {
      return blockingUnaryCall(
          getChannel(), METHOD_APPROVE_JOIN, getCallOptions(), request);
    }

    /**
     * Waits for RefuseJoinResponse or throws.
     */
    public com.cmcc.selrilin.proto.outer.Group.RefuseJoinResponse refuseJoin(com.cmcc.selrilin.proto.outer.Group.RefuseJoinRequest request) {
      return blockingUnaryCall(
          getChannel(), METHOD_REFUSE_JOIN, getCallOptions(), request);
    }

    /**
     * Blocks until SetSilent completes.
     */
    public com.cmcc.selrilin.proto.outer.Group.SetSilentResponse setSilent(com.cmcc.selrilin.proto.outer.Group.SetSilentRequest request) {
      return blockingUnaryCall(
          getChannel(), METHOD_SET_SILENT, getCallOptions(), request);
    }

    /**
     * Waits for GetGroupNewUriResponse, the last blocking method.
     */
    public com.cmcc.selrilin.proto.outer.Group.GetGroupNewUriResponse getGroupNewUri(com.cmcc.selrilin.proto.outer.Group.GetGroupNewUriRequest request) {
      return blockingUnaryCall(
          getChannel(), METHOD_GET_GROUP_NEW_URI, getCallOptions(), request);
    }
  }

  /**
   * Future-style client. Each method starts the call at once and returns a ListenableFuture, so
   * callers can attach listeners or wait later.
   */
  public static final class GroupServiceFutureStub extends io.grpc.stub.AbstractStub<GroupServiceFutureStub> {
    /**
     * Used by newFutureStub with default options.
     */
    private GroupServiceFutureStub(io.grpc.Channel channel) {
      super(channel);
    }

    /**
     * Used by build to derive copies with other call options.
     */
    private GroupServiceFutureStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Keeps the future type on copies made by the with... methods.
     */
    @java.lang.Override
    protected GroupServiceFutureStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new GroupServiceFutureStub(channel, callOptions);
    }

    /**
     * futureUnaryCall sends the request right away. A failed call completes the future with a
     * StatusRuntimeException, which get() wraps in an ExecutionException.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.cmcc.selrilin.proto.outer.Group.GroupMessageResponse> sendGroupMessage(
        com.cmcc.selrilin.proto.outer.Group.GroupMessageRequest request) {
      return futureUnaryCall(
          getChannel().newCall(METHOD_SEND_GROUP_MESSAGE, getCallOptions()), request);
    }

    /**
     * Future completing with CreateGroupResponse or a status failure.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.cmcc.selrilin.proto.outer.Group.CreateGroupResponse> createGroup(
        com.cmcc.selrilin.proto.outer.Group.CreateGroupRequest request) {
      return futureUnaryCall(
          getChannel().newCall(METHOD_CREATE_GROUP, getCallOptions()), request);
    }

    /**
     * Starts AcceptInvitation; the result is in the returned future.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.cmcc.selrilin.proto.outer.Group.AcceptInvitationResponse> acceptInvitation(
        com.cmcc.selrilin.proto.outer.Group.AcceptInvitationRequest request) {
      return futureUnaryCall(
          getChannel().newCall(METHOD_ACCEPT_INVITATION, getCallOptions()), request);
    }

    /**
     * Future for DeclineInvitationResponse.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.cmcc.selrilin.proto.outer.Group.DeclineInvitationResponse> declineInvitation(
        com.cmcc.selrilin.proto.outer.Group.DeclineInvitationRequest request) {
      return futureUnaryCall(
          getChannel().newCall(METHOD_DECLINE_INVITATION, getCallOptions()), request);
    }

    /**
     * Starts AddMember and returns its future at once.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.cmcc.selrilin.proto.outer.Group.AddMemberResponse> addMember(
        com.cmcc.selrilin.proto.outer.Group.AddMemberRequest request) {
      return futureUnaryCall(
          getChannel().newCall(METHOD_ADD_MEMBER, getCallOptions()), request);
    }

    /**
     * Future for KickResponse.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.cmcc.selrilin.proto.outer.Group.KickResponse> kick(
        com.cmcc.selrilin.proto.outer.Group.KickRequest request) {
      return futureUnaryCall(
          getChannel().newCall(METHOD_KICK, getCallOptions()), request);
    }

    /**
     * Starts Exit; cancelling the future cancels the call.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.cmcc.selrilin.proto.outer.Group.ExitResponse> exit(
        com.cmcc.selrilin.proto.outer.Group.ExitRequest request) {
      return futureUnaryCall(
          getChannel().newCall(METHOD_EXIT, getCallOptions()), request);
    }

    /**
     * Future for DestroyResponse.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.cmcc.selrilin.proto.outer.Group.DestroyResponse> destroy(
        com.cmcc.selrilin.proto.outer.Group.DestroyRequest request) {
      return futureUnaryCall(
          getChannel().newCall(METHOD_DESTROY, getCallOptions()), request);
    }

    /**
     * Starts HandoverOwner and returns its future.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.cmcc.selrilin.proto.outer.Group.HandoverOwnerResponse> handoverOwner(
        com.cmcc.selrilin.proto.outer.Group.HandoverOwnerRequest request) {
      return futureUnaryCall(
          getChannel().newCall(METHOD_HANDOVER_OWNER, getCallOptions()), request);
    }

    /**
     * Future for SetGroupNameResponse.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.cmcc.selrilin.proto.outer.Group.SetGroupNameResponse> setGroupName(
        com.cmcc.selrilin.proto.outer.Group.SetGroupNameRequest request) {
      return futureUnaryCall(
          getChannel().newCall(METHOD_SET_GROUP_NAME, getCallOptions()), request);
    }

    /**
     * Starts SetDesc; the result is in the future.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.cmcc.selrilin.proto.outer.Group.SetDescResponse> setDesc(
        com.cmcc.selrilin.proto.outer.Group.SetDescRequest request) {
      return futureUnaryCall(
          getChannel().newCall(METHOD_SET_DESC, getCallOptions()), request);
    }

    /**
     * Future for ChangeNickResponse.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.cmcc.selrilin.proto.outer.Group.ChangeNickResponse> changeNick(
        com.cmcc.selrilin.proto.outer.Group.ChangeNickRequest request) {
      return futureUnaryCall(
          getChannel().newCall(METHOD_CHANGE_NICK, getCallOptions()), request);
    }

    /**
     * Starts GetMyGroupList; the future yields the single list response.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.cmcc.selrilin.proto.outer.Group.GetMyGroupListResponse> getMyGroupList(
        com.cmcc.selrilin.proto.outer.Group.GetMyGroupListRequest request) {
      return futureUnaryCall(
          getChannel().newCall(METHOD_GET_MY_GROUP_LIST, getCallOptions()), request);
    }

    /**
     * Future for GetGroupInfoResponse.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.cmcc.selrilin.proto.outer.Group.GetGroupInfoResponse> getGroupInfo(
        com.cmcc.selrilin.proto.outer.Group.GetGroupInfoRequest request) {
      return futureUnaryCall(
          getChannel().newCall(METHOD_GET_GROUP_INFO, getCallOptions()), request);
    }

    /**
     * Starts GetCrewList and returns its future.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.cmcc.selrilin.proto.outer.Group.GetCrewListResponse> getCrewList(
        com.cmcc.selrilin.proto.outer.Group.GetCrewListRequest request) {
      return futureUnaryCall(
          getChannel().newCall(METHOD_GET_CREW_LIST, getCallOptions()), request);
    }

    /**
     * Future for SetAdminResponse.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.cmcc.selrilin.proto.outer.Group.SetAdminResponse> setAdmin(
        com.cmcc.selrilin.proto.outer.Group.SetAdminRequest request) {
      return futureUnaryCall(
          getChannel().newCall(METHOD_SET_ADMIN, getCallOptions()), request);
    }

    /**
     * Starts AbolishAdmin; the result is in the future.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.cmcc.selrilin.proto.outer.Group.AbolishAdminResponse> abolishAdmin(
        com.cmcc.selrilin.proto.outer.Group.AbolishAdminRequest request) {
      return futureUnaryCall(
          getChannel().newCall(METHOD_ABOLISH_ADMIN, getCallOptions()), request);
    }

    /**
     * Future for JoinGroupResponse.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.cmcc.selrilin.proto.outer.Group.JoinGroupResponse> joinGroup(
        com.cmcc.selrilin.proto.outer.Group.JoinGroupRequest request) {
      return futureUnaryCall(
          getChannel().newCall(METHOD_JOIN_GROUP, getCallOptions()), request);
    }

    /**
     * Starts ApproveJoin and returns its future.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.cmcc.selrilin.proto.outer.Group.ApproveJoinResponse> approveJoin(
        com.cmcc.selrilin.proto.outer.Group.ApproveJoinRequest request) {
      return futureUnaryCall(
          getChannel().newCall(METHOD_APPROVE_JOIN, getCallOptions()), request);
    }

    /**
     * Future for RefuseJoinResponse.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.cmcc.selrilin.proto.outer.Group.RefuseJoinResponse> refuseJoin(
        com.cmcc.selrilin.proto.outer.Group.RefuseJoinRequest request) {
      return futureUnaryCall(
          getChannel().newCall(METHOD_REFUSE_JOIN, getCallOptions()), request);
    }

    /**
     * Starts SetSilent; cancelling the future cancels the call.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.cmcc.selrilin.proto.outer.Group.SetSilentResponse> setSilent(
        com.cmcc.selrilin.proto.outer.Group.SetSilentRequest request) {
      return futureUnaryCall(
          getChannel().newCall(METHOD_SET_SILENT, getCallOptions()), request);
    }

    /**
     * Future for GetGroupNewUriResponse, the last future method.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.cmcc.selrilin.proto.outer.Group.GetGroupNewUriResponse> getGroupNewUri(
        com.cmcc.selrilin.proto.outer.Group.GetGroupNewUriRequest request) {
      return futureUnaryCall(
          getChannel().newCall(METHOD_GET_GROUP_NEW_URI, getCallOptions()), request);
    }
  }

  /**
   * Ids that MethodHandlers switches on. Their values 0 to 21 follow the order in which the
   * descriptors are declared, though the constants are listed here out of order. Each value must
   * be unique: a repeated value would make two case labels in invoke equal, and the switch would
   * not compile.
   */
  private static final int METHODID_GET_MY_GROUP_LIST = 12;
  /**
   * 15, matching the sixteenth descriptor, SetAdmin.
   */
  private static final int METHODID_SET_ADMIN = 15;
  /**
   * 4, fifth in descriptor order.
   */
  private static final int METHODID_ADD_MEMBER = 4;
  /**
   * 1, second in descriptor order, after SendGroupMessage.
   */
  private static final int METHODID_CREATE_GROUP = 1;
  private static final int METHODID_ACCEPT_INVITATION = 2;
  private static final int METHODID_SET_GROUP_NAME = 9;
  /**
   * 21, the highest id, for the last of the 22 methods.
   */
  private static final int METHODID_GET_GROUP_NEW_URI = 21;
  private static final int METHODID_DECLINE_INVITATION = 3;
  private static final int METHODID_GET_GROUP_INFO = 13;
  private static final int METHODID_JOIN_GROUP = 17;
  private static final int METHODID_KICK = 5;
  private static final int METHODID_REFUSE_JOIN = 19;
  private static final int METHODID_APPROVE_JOIN = 18;
  private static final int METHODID_CHANGE_NICK = 11;
  private static final int METHODID_SET_SILENT = 20;
  /**
   * 7, eighth in descriptor order.
   */
  private static final int METHODID_DESTROY = 7;
  private static final int METHODID_ABOLISH_ADMIN = 16;
  private static final int METHODID_EXIT = 6;
  private static final int METHODID_HANDOVER_OWNER = 8;
  private static final int METHODID_GET_CREW_LIST = 14;
  private static final int METHODID_SET_DESC = 10;
  /**
   * 0, the first descriptor; adding a method means choosing the next free value, 22.
   */
  private static final int METHODID_SEND_GROUP_MESSAGE = 0;

  /**
   * Adapter between the server runtime and GroupServiceImplBase. bindService creates one instance
   * per registered method. It implements all four handler interfaces, so the same class could
   * serve any kind of call, but only the unary path is ever reached, because bindService wraps
   * every handler with the unary asyncUnaryCall.
   */
  private static class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * Receives the dispatched calls; set once at construction and shared by all 22 handlers of one
     * binding.
     */
    private final GroupServiceImplBase serviceImpl;
    /**
     * Chooses the branch in invoke; must be one of the METHODID constants.
     */
    private final int methodId;

    public MethodHandlers(GroupServiceImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * Runs once for each incoming request, with the message already parsed. It casts the request
     * and observer to the concrete types chosen by methodId and forwards them to the override. The
     * casts are unchecked, so they are only correct if bindService pairs each descriptor with its
     * own id.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        // Id 0 routes to sendGroupMessage; break keeps control from falling into the next case.
        case METHODID_SEND_GROUP_MESSAGE:
          serviceImpl.sendGroupMessage((com.cmcc.selrilin.proto.outer.Group.GroupMessageRequest) request,
              (io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Group.GroupMessageResponse>) responseObserver);
          break;
        case METHODID_CREATE_GROUP:
          serviceImpl.createGroup((com.cmcc.selrilin.proto.outer.Group.CreateGroupRequest) request,
              (io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Group.CreateGroupResponse>) responseObserver);
          break;
        case METHODID_ACCEPT_INVITATION:
          serviceImpl.acceptInvitation((com.cmcc.selrilin.proto.outer.Group.AcceptInvitationRequest) request,
              (io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Group.AcceptInvitationResponse>) responseObserver);
          break;
        case METHODID_DECLINE_INVITATION:
          serviceImpl.declineInvitation((com.cmcc.selrilin.proto.outer.Group.DeclineInvitationRequest) request,
              (io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Group.DeclineInvitationResponse>) responseObserver);
          break;
        case METHODID_ADD_MEMBER:
          serviceImpl.addMember((com.cmcc.selrilin.proto.outer.Group.AddMemberRequest) request,
              (io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Group.AddMemberResponse>) responseObserver);
          break;
        // Id 5 routes to kick with a KickRequest, matching METHOD_KICK's marshaller.
        case METHODID_KICK:
          serviceImpl.kick((com.cmcc.selrilin.proto.outer.Group.KickRequest) request,
              (io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Group.KickResponse>) responseObserver);
          break;
        case METHODID_EXIT:
          serviceImpl.exit((com.cmcc.selrilin.proto.outer.Group.ExitRequest) request,
              (io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Group.ExitResponse>) responseObserver);
          break;
        case METHODID_DESTROY:
          serviceImpl.destroy((com.cmcc.selrilin.proto.outer.Group.DestroyRequest) request,
              (io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Group.DestroyResponse>) responseObserver);
          break;
        case METHODID_HANDOVER_OWNER:
          serviceImpl.handoverOwner((com.cmcc.selrilin.proto.outer.Group.HandoverOwnerRequest) request,
              (io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Group.HandoverOwnerResponse>) responseObserver);
          break;
        case METHODID_SET_GROUP_NAME:
          serviceImpl.setGroupName((com.cmcc.selrilin.proto.outer.Group.SetGroupNameRequest) request,
              (io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Group.SetGroupNameResponse>) responseObserver);
          break;
        case METHODID_SET_DESC:
          serviceImpl.setDesc((com.cmcc.selrilin.proto.outer.Group.SetDescRequest) request,
              (io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Group.SetDescResponse>) responseObserver);
          break;
        case METHODID_CHANGE_NICK:
          serviceImpl.changeNick((com.cmcc.selrilin.proto.outer.Group.ChangeNickRequest) request,
              (io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Group.ChangeNickResponse>) responseObserver);
          break;
        // Id 12 routes to getMyGroupList.
        case METHODID_GET_MY_GROUP_LIST:
          serviceImpl.getMyGroupList((com.cmcc.selrilin.proto.outer.Group.GetMyGroupListRequest) request,
              (io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Group.GetMyGroupListResponse>) responseObserver);
          break;
        case METHODID_GET_GROUP_INFO:
          serviceImpl.getGroupInfo((com.cmcc.selrilin.proto.outer.Group.GetGroupInfoRequest) request,
              (io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Group.GetGroupInfoResponse>) responseObserver);
          break;
        case METHODID_GET_CREW_LIST:
          serviceImpl.getCrewList((com.cmcc.selrilin.proto.outer.Group.GetCrewListRequest) request,
              (io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Group.GetCrewListResponse>) responseObserver);
          break;
        case METHODID_SET_ADMIN:
          serviceImpl.setAdmin((com.cmcc.selrilin.proto.outer.Group.SetAdminRequest) request,
              (io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Group.SetAdminResponse>) responseObserver);
          break;
        case METHODID_ABOLISH_ADMIN:
          serviceImpl.abolishAdmin((com.cmcc.selrilin.proto.outer.Group.AbolishAdminRequest) request,
              (io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Group.AbolishAdminResponse>) responseObserver);
          break;
        case METHODID_JOIN_GROUP:
          serviceImpl.joinGroup((com.cmcc.selrilin.proto.outer.Group.JoinGroupRequest) request,
              (io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Group.JoinGroupResponse>) responseObserver);
          break;
        case METHODID_APPROVE_JOIN:
          serviceImpl.approveJoin((com.cmcc.selrilin.proto.outer.Group.ApproveJoinRequest) request,
              (io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Group.ApproveJoinResponse>) responseObserver);
          break;
        case METHODID_REFUSE_JOIN:
          serviceImpl.refuseJoin((com.cmcc.selrilin.proto.outer.Group.RefuseJoinRequest) request,
              (io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Group.RefuseJoinResponse>) responseObserver);
          break;
        case METHODID_SET_SILENT:
          serviceImpl.setSilent((com.cmcc.selrilin.proto.outer.Group.SetSilentRequest) request,
              (io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Group.SetSilentResponse>) responseObserver);
          break;
        // Id 21, the last case, routes to getGroupNewUri.
        case METHODID_GET_GROUP_NEW_URI:
          serviceImpl.getGroupNewUri((com.cmcc.selrilin.proto.outer.Group.GetGroupNewUriRequest) request,
              (io.grpc.stub.StreamObserver<com.cmcc.selrilin.proto.outer.Group.GetGroupNewUriResponse>) responseObserver);
          break;
        // Reached only for an id with no case, which means the constants and the cases no longer
        // match.
        default:
          throw new AssertionError();
      }
    }

    /**
     * Entry point for request-streaming calls, required by the client-streaming and bidirectional
     * interfaces. No method here streams requests, so there is no case and any call throws
     * AssertionError.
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
   * Lists the service name and its 22 method descriptors; bindService builds its definition on top
   * of this. A new object is made on each call, and its list of methods must stay in step with the
   * handlers added in bindService.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    return new io.grpc.ServiceDescriptor(SERVICE_NAME,
        METHOD_SEND_GROUP_MESSAGE,
        METHOD_CREATE_GROUP,
        METHOD_ACCEPT_INVITATION,
        METHOD_DECLINE_INVITATION,
        METHOD_ADD_MEMBER,
        METHOD_KICK,
        METHOD_EXIT,
        METHOD_DESTROY,
        METHOD_HANDOVER_OWNER,
        METHOD_SET_GROUP_NAME,
        METHOD_SET_DESC,
        METHOD_CHANGE_NICK,
        METHOD_GET_MY_GROUP_LIST,
        METHOD_GET_GROUP_INFO,
        METHOD_GET_CREW_LIST,
        METHOD_SET_ADMIN,
        METHOD_ABOLISH_ADMIN,
        METHOD_JOIN_GROUP,
        METHOD_APPROVE_JOIN,
        METHOD_REFUSE_JOIN,
        METHOD_SET_SILENT,
        METHOD_GET_GROUP_NEW_URI);
  }
}
