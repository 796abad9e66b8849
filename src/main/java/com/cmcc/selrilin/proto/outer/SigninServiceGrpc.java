/*
 * Declares the client and server plumbing for a gRPC service named outer.signin.SigninService with
 * thirteen unary RPCs, each taking one Signin request message and returning one Signin response
 * message. Each RPC is described once by a static MethodDescriptor, and everything else shares
 * those descriptors. Three client stubs (callback, blocking and ListenableFuture) open calls
 * through them. On the server, SigninServiceImplBase.bindService registers them with
 * MethodHandlers objects that route by integer id to overridable methods. The descriptor list, the
 * registrations, the METHODID constants and the dispatch switch must therefore change together.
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

/**
 * Serves only as a namespace: every member is static, and each nested stub or handler object
 * carries its own channel, call options or service reference.
 */
public class SigninServiceGrpc {

    /**
     * Private so the holder cannot be instantiated; callers reach everything through the static
     * fields and factory methods.
     */
    private SigninServiceGrpc() {}

    /**
     * The fully qualified protobuf service name. getServiceDescriptor uses this constant, while
     * each descriptor below repeats the same literal. The two must match, because the server-side
     * builder rejects methods whose full name names another service.
     */
    public static final String SERVICE_NAME = "outer.signin.SigninService";

    /**
     * Describes the Signin RPC. UNARY means exactly one request and one response per call.
     * generateFullMethodName joins the two strings with a slash, giving
     * outer.signin.SigninService/Signin, the path a client sends and the server looks up. Each
     * marshaller is built from the message's default instance, whose parser turns wire bytes back
     * into a message. Clients use the request marshaller to serialize and the server uses it to
     * parse; the response marshaller works the other way round.
     */
    public static final MethodDescriptor<Signin.SigninRequest,
            Signin.SigninResponse> METHOD_SIGNIN =
            MethodDescriptor.create(
                    MethodDescriptor.MethodType.UNARY,
                    MethodDescriptor.generateFullMethodName(
                            "outer.signin.SigninService", "Signin"),
                    ProtoLiteUtils.marshaller(Signin.SigninRequest.getDefaultInstance()),
                    ProtoLiteUtils.marshaller(Signin.SigninResponse.getDefaultInstance()));

    /**
     * GetMonthRecord RPC, same shape as METHOD_SIGNIN. The path becomes
     * outer.signin.SigninService/GetMonthRecord; only that last segment and the two message types
     * differ between descriptors.
     */
    public static final MethodDescriptor<Signin.GetMonthRecordRequest,
            Signin.GetMonthRecordResponse> METHOD_GET_MONTH_RECORD =
            MethodDescriptor.create(
                    MethodDescriptor.MethodType.UNARY,
                    MethodDescriptor.generateFullMethodName(
                            "outer.signin.SigninService", "GetMonthRecord"),
                    ProtoLiteUtils.marshaller(Signin.GetMonthRecordRequest.getDefaultInstance()),
                    ProtoLiteUtils.marshaller(Signin.GetMonthRecordResponse.getDefaultInstance()));

    /**
     * GetRule RPC. Its path and message types are distinct from QuerySigninRule below, so the two
     * are separate calls on the wire although the same service routes both.
     */
    public static final MethodDescriptor<Signin.GetRuleRequest,
            Signin.GetRuleResponse> METHOD_GET_RULE =
            MethodDescriptor.create(
                    MethodDescriptor.MethodType.UNARY,
                    MethodDescriptor.generateFullMethodName(
                            "outer.signin.SigninService", "GetRule"),
                    ProtoLiteUtils.marshaller(Signin.GetRuleRequest.getDefaultInstance()),
                    ProtoLiteUtils.marshaller(Signin.GetRuleResponse.getDefaultInstance()));

    /**
     * UpdateRule RPC. The method segment is matched exactly and case-sensitively, so client and
     * server must share this spelling for the server to find the handler.
     */
    public static final MethodDescriptor<Signin.UpdateRuleRequest,
            Signin.UpdateRuleResponse> METHOD_UPDATE_RULE =
            MethodDescriptor.create(
                    MethodDescriptor.MethodType.UNARY,
                    MethodDescriptor.generateFullMethodName(
                            "outer.signin.SigninService", "UpdateRule"),
                    ProtoLiteUtils.marshaller(Signin.UpdateRuleRequest.getDefaultInstance()),
                    ProtoLiteUtils.marshaller(Signin.UpdateRuleResponse.getDefaultInstance()));

    /**
     * GetSigninGroupRecord RPC. Being UNARY, the whole result arrives in one
     * GetSigninGroupRecordResponse rather than a stream, so the receiving side's maximum inbound
     * message size bounds it.
     */
    public static final MethodDescriptor<Signin.GetSigninGroupRecordRequest,
            Signin.GetSigninGroupRecordResponse> METHOD_GET_SIGNIN_GROUP_RECORD =
            MethodDescriptor.create(
                    MethodDescriptor.MethodType.UNARY,
                    MethodDescriptor.generateFullMethodName(
                            "outer.signin.SigninService", "GetSigninGroupRecord"),
                    ProtoLiteUtils.marshaller(Signin.GetSigninGroupRecordRequest.getDefaultInstance()),
                    ProtoLiteUtils.marshaller(Signin.GetSigninGroupRecordResponse.getDefaultInstance()));

    /**
     * CreateSigninGroup RPC, wire path outer.signin.SigninService/CreateSigninGroup.
     */
    public static final MethodDescriptor<Signin.CreateSigninGroupRequest,
            Signin.CreateSigninGroupResponse> METHOD_CREATE_SIGNIN_GROUP =
            MethodDescriptor.create(
                    MethodDescriptor.MethodType.UNARY,
                    MethodDescriptor.generateFullMethodName(
                            "outer.signin.SigninService", "CreateSigninGroup"),
                    ProtoLiteUtils.marshaller(Signin.CreateSigninGroupRequest.getDefaultInstance()),
                    ProtoLiteUtils.marshaller(Signin.CreateSigninGroupResponse.getDefaultInstance()));

    /**
     * QueryAdminSigninGroup RPC. Like every descriptor here, it is created once when the class
     * loads and shared by all stubs and by the server registration.
     */
    public static final MethodDescriptor<Signin.QueryAdminSigninGroupRequest,
            Signin.QueryAdminSigninGroupResponse> METHOD_QUERY_ADMIN_SIGNIN_GROUP =
            MethodDescriptor.create(
                    MethodDescriptor.MethodType.UNARY,
                    MethodDescriptor.generateFullMethodName(
                            "outer.signin.SigninService", "QueryAdminSigninGroup"),
                    ProtoLiteUtils.marshaller(Signin.QueryAdminSigninGroupRequest.getDefaultInstance()),
                    ProtoLiteUtils.marshaller(Signin.QueryAdminSigninGroupResponse.getDefaultInstance()));

    /**
     * QuerySigninRule RPC. Its request and response types are separate from those of GetRule, so
     * the two descriptors' marshallers cannot be swapped.
     */
    public static final MethodDescriptor<Signin.QuerySigninRuleRequest,
            Signin.QuerySigninRuleResponse> METHOD_QUERY_SIGNIN_RULE =
            MethodDescriptor.create(
                    MethodDescriptor.MethodType.UNARY,
                    MethodDescriptor.generateFullMethodName(
                            "outer.signin.SigninService", "QuerySigninRule"),
                    ProtoLiteUtils.marshaller(Signin.QuerySigninRuleRequest.getDefaultInstance()),
                    ProtoLiteUtils.marshaller(Signin.QuerySigninRuleResponse.getDefaultInstance()));

    /**
     * UploadLocation RPC. It carries one request per call, so repeated location uploads mean
     * repeated unary calls, each opening its own ClientCall.
     */
    public static final MethodDescriptor<Signin.UploadLocationRequest,
            Signin.UploadLocationResponse> METHOD_UPLOAD_LOCATION =
            MethodDescriptor.create(
                    MethodDescriptor.MethodType.UNARY,
                    MethodDescriptor.generateFullMethodName(
                            "outer.signin.SigninService", "UploadLocation"),
                    ProtoLiteUtils.marshaller(Signin.UploadLocationRequest.getDefaultInstance()),
                    ProtoLiteUtils.marshaller(Signin.UploadLocationResponse.getDefaultInstance()));

    /**
     * UpdateGroupName RPC, wire path outer.signin.SigninService/UpdateGroupName.
     */
    public static final MethodDescriptor<Signin.UpdateGroupNameRequest,
            Signin.UpdateGroupNameResponse> METHOD_UPDATE_GROUP_NAME =
            MethodDescriptor.create(
                    MethodDescriptor.MethodType.UNARY,
                    MethodDescriptor.generateFullMethodName(
                            "outer.signin.SigninService", "UpdateGroupName"),
                    ProtoLiteUtils.marshaller(Signin.UpdateGroupNameRequest.getDefaultInstance()),
                    ProtoLiteUtils.marshaller(Signin.UpdateGroupNameResponse.getDefaultInstance()));

    /**
     * GetSigninGroupDept RPC. The server's entire answer for one request arrives as a single
     * GetSigninGroupDeptResponse.
     */
    public static final MethodDescriptor<Signin.GetSigninGroupDeptRequest,
            Signin.GetSigninGroupDeptResponse> METHOD_GET_SIGNIN_GROUP_DEPT =
            MethodDescriptor.create(
                    MethodDescriptor.MethodType.UNARY,
                    MethodDescriptor.generateFullMethodName(
                            "outer.signin.SigninService", "GetSigninGroupDept"),
                    ProtoLiteUtils.marshaller(Signin.GetSigninGroupDeptRequest.getDefaultInstance()),
                    ProtoLiteUtils.marshaller(Signin.GetSigninGroupDeptResponse.getDefaultInstance()));

    /**
     * DeleteSigninGroup RPC, wire path outer.signin.SigninService/DeleteSigninGroup.
     */
    public static final MethodDescriptor<Signin.DeleteSigninGroupRequest,
            Signin.DeleteSigninGroupResponse> METHOD_DELETE_SIGNIN_GROUP =
            MethodDescriptor.create(
                    MethodDescriptor.MethodType.UNARY,
                    MethodDescriptor.generateFullMethodName(
                            "outer.signin.SigninService", "DeleteSigninGroup"),
                    ProtoLiteUtils.marshaller(Signin.DeleteSigninGroupRequest.getDefaultInstance()),
                    ProtoLiteUtils.marshaller(Signin.DeleteSigninGroupResponse.getDefaultInstance()));

    /**
     * GetPunchedList RPC. The response type is GetPunchedListReponse, and that exact name is used
     * wherever this method's response appears: in all three stubs, in the server method and in the
     * handler cast.
     */
    public static final MethodDescriptor<Signin.GetPunchedListRequest,
            Signin.GetPunchedListReponse> METHOD_GET_PUNCHED_LIST =
            MethodDescriptor.create(
                    MethodDescriptor.MethodType.UNARY,
                    MethodDescriptor.generateFullMethodName(
                            "outer.signin.SigninService", "GetPunchedList"),
                    ProtoLiteUtils.marshaller(Signin.GetPunchedListRequest.getDefaultInstance()),
                    ProtoLiteUtils.marshaller(Signin.GetPunchedListReponse.getDefaultInstance()));

    /**
     * Creates a new async stub that supports all call types for the service
     */
    public static SigninServiceStub newStub(Channel channel) {
        // Returns a new callback-style stub over the given channel with default CallOptions. The
        // stub only holds the channel, so shutting the channel down remains the caller's
        // responsibility and makes later calls on every stub built on it fail.
        return new SigninServiceStub(channel);
    }

    /**
     * Creates a new blocking-style stub that supports unary and streaming output calls on the service
     */
    public static SigninServiceBlockingStub newBlockingStub(
            Channel channel) {
        // Returns a blocking stub; each of its methods holds the calling thread until the reply or
        // an error arrives.
        return new SigninServiceBlockingStub(channel);
    }

    /**
     * Creates a new ListenableFuture-style stub that supports unary calls on the service
     */
    public static SigninServiceFutureStub newFutureStub(
            Channel channel) {
        // Returns a stub whose methods hand back a ListenableFuture at once, with the RPC already
        // started when the future is returned.
        return new SigninServiceFutureStub(channel);
    }

    /**
     *
     *签到服务
     */
    public static abstract class SigninServiceImplBase implements BindableService {

        /**
         *
         *签到
         */
        public void signin(Signin.SigninRequest request,
                           StreamObserver<Signin.SigninResponse> responseObserver) {
            // Default body: reports status UNIMPLEMENTED to the caller through
            // responseObserver.onError instead of throwing, so any RPC a subclass does not
            // override still gets an answer. An override must finish each call on
            // responseObserver, either with onNext once and then onCompleted, or with onError;
            // otherwise the client is left waiting.
            ServerCalls.asyncUnimplementedUnaryCall(METHOD_SIGNIN, responseObserver);
        }

        /**
         *
         *月记录查询
         */
        public void getMonthRecord(Signin.GetMonthRecordRequest request,
                                   StreamObserver<Signin.GetMonthRecordResponse> responseObserver) {
            // Default for GetMonthRecord. The descriptor passed in supplies the full method name
            // shown in the UNIMPLEMENTED status.
            ServerCalls.asyncUnimplementedUnaryCall(METHOD_GET_MONTH_RECORD, responseObserver);
        }

        /**
         *
         *查询打卡规则
         */
        public void getRule(Signin.GetRuleRequest request,
                            StreamObserver<Signin.GetRuleResponse> responseObserver) {
            // Override to serve GetRule. By the time this runs, METHOD_GET_RULE's request
            // marshaller has already parsed the request.
            ServerCalls.asyncUnimplementedUnaryCall(METHOD_GET_RULE, responseObserver);
        }

        /**
         *
         *新增打卡规则
         */
        public void updateRule(Signin.UpdateRuleRequest request,
                               StreamObserver<Signin.UpdateRuleResponse> responseObserver) {
            // Override to serve UpdateRule. One instance handles all calls, possibly concurrently,
            // so any state an override keeps in fields is shared across those calls.
            ServerCalls.asyncUnimplementedUnaryCall(METHOD_UPDATE_RULE, responseObserver);
        }

        /**
         *
         *查询打卡小组成员记录
         */
        public void getSigninGroupRecord(Signin.GetSigninGroupRecordRequest request,
                                         StreamObserver<Signin.GetSigninGroupRecordResponse> responseObserver) {
            // Override to serve GetSigninGroupRecord; until then clients receive UNIMPLEMENTED.
            ServerCalls.asyncUnimplementedUnaryCall(METHOD_GET_SIGNIN_GROUP_RECORD, responseObserver);
        }

        /**
         *
         *创建打卡小组
         */
        public void createSigninGroup(Signin.CreateSigninGroupRequest request,
                                      StreamObserver<Signin.CreateSigninGroupResponse> responseObserver) {
            // Override to serve CreateSigninGroup. An exception thrown from the override ends the
            // call with an error status on the client instead of a response.
            ServerCalls.asyncUnimplementedUnaryCall(METHOD_CREATE_SIGNIN_GROUP, responseObserver);
        }

        /**
         *
         *查询管理员打卡小组
         */
        public void queryAdminSigninGroup(Signin.QueryAdminSigninGroupRequest request,
                                          StreamObserver<Signin.QueryAdminSigninGroupResponse> responseObserver) {
            // Override to serve QueryAdminSigninGroup; the default only reports UNIMPLEMENTED.
            ServerCalls.asyncUnimplementedUnaryCall(METHOD_QUERY_ADMIN_SIGNIN_GROUP, responseObserver);
        }

        /**
         *
         *查询打卡规则
         */
        public void querySigninRule(Signin.QuerySigninRuleRequest request,
                                    StreamObserver<Signin.QuerySigninRuleResponse> responseObserver) {
            // Override to serve QuerySigninRule, which the server routes separately from getRule.
            ServerCalls.asyncUnimplementedUnaryCall(METHOD_QUERY_SIGNIN_RULE, responseObserver);
        }

        /**
         *
         *用户上传位置
         */
        public void uploadLocation(Signin.UploadLocationRequest request,
                                   StreamObserver<Signin.UploadLocationResponse> responseObserver) {
            // Override to serve UploadLocation. The response observer belongs to this one call
            // only.
            ServerCalls.asyncUnimplementedUnaryCall(METHOD_UPLOAD_LOCATION, responseObserver);
        }

        /**
         *
         *修改小组名称
         */
        public void updateGroupName(Signin.UpdateGroupNameRequest request,
                                    StreamObserver<Signin.UpdateGroupNameResponse> responseObserver) {
            // Override to serve UpdateGroupName; the default replies UNIMPLEMENTED.
            ServerCalls.asyncUnimplementedUnaryCall(METHOD_UPDATE_GROUP_NAME, responseObserver);
        }

        /**
         *
         *查询通信录中的部门树
         */
        public void getSigninGroupDept(Signin.GetSigninGroupDeptRequest request,
                                       StreamObserver<Signin.GetSigninGroupDeptResponse> responseObserver) {
            // Override to serve GetSigninGroupDept; the default replies UNIMPLEMENTED.
            ServerCalls.asyncUnimplementedUnaryCall(METHOD_GET_SIGNIN_GROUP_DEPT, responseObserver);
        }

        /**
         *
         *结束打卡小组
         */
        public void deleteSigninGroup(Signin.DeleteSigninGroupRequest request,
                                      StreamObserver<Signin.DeleteSigninGroupResponse> responseObserver) {
            // Override to serve DeleteSigninGroup; the default replies UNIMPLEMENTED.
            ServerCalls.asyncUnimplementedUnaryCall(METHOD_DELETE_SIGNIN_GROUP, responseObserver);
        }

        /**
         *
         *查看已打卡用户Team
         */
        public void getPunchedList(Signin.GetPunchedListRequest request,
                                   StreamObserver<Signin.GetPunchedListReponse> responseObserver) {
            // Override to serve GetPunchedList. Its observer is typed for GetPunchedListReponse,
            // the response type METHOD_GET_PUNCHED_LIST declares.
            ServerCalls.asyncUnimplementedUnaryCall(METHOD_GET_PUNCHED_LIST, responseObserver);
        }

        /**
         * Builds the registration a gRPC server receives, for example when this object is passed
         * to ServerBuilder.addService. Each addMethod pairs a descriptor with a handler.
         * ServerCalls.asyncUnaryCall adapts a MethodHandlers so that it reads one request and then
         * calls the handler's unary invoke. Each handler is given this instance, so overriding a
         * method in a subclass is all that is needed for that RPC to be served.
         */
        @Override
        public ServerServiceDefinition bindService() {
            // The builder takes the service name from getServiceDescriptor. build then checks that
            // every descriptor entry has a handler, that no extra handler is bound, and that each
            // bound descriptor is the same instance, so an RPC added in only one place fails at
            // startup. Each handler's METHODID must match its descriptor. For example, pairing
            // METHOD_GET_RULE with METHODID_UPDATE_RULE would send GetRule requests toward
            // updateRule and fail the cast in MethodHandlers.
            return ServerServiceDefinition.builder(getServiceDescriptor())
                    .addMethod(
                            METHOD_SIGNIN,
                            ServerCalls.asyncUnaryCall(
                                    new MethodHandlers<
                                            Signin.SigninRequest,
                                            Signin.SigninResponse>(
                                            this, METHODID_SIGNIN)))
                    .addMethod(
                            METHOD_GET_MONTH_RECORD,
                            ServerCalls.asyncUnaryCall(
                                    new MethodHandlers<
                                            Signin.GetMonthRecordRequest,
                                            Signin.GetMonthRecordResponse>(
                                            this, METHODID_GET_MONTH_RECORD)))
                    .addMethod(
                            METHOD_GET_RULE,
                            ServerCalls.asyncUnaryCall(
                                    new MethodHandlers<
                                            Signin.GetRuleRequest,
                                            Signin.GetRuleResponse>(
                                            this, METHODID_GET_RULE)))
                    .addMethod(
                            METHOD_UPDATE_RULE,
                            ServerCalls.asyncUnaryCall(
                                    new MethodHandlers<
                                            Signin.UpdateRuleRequest,
                                            Signin.UpdateRuleResponse>(
                                            this, METHODID_UPDATE_RULE)))
                    .addMethod(
                            METHOD_GET_SIGNIN_GROUP_RECORD,
                            ServerCalls.asyncUnaryCall(
                                    new MethodHandlers<
                                            Signin.GetSigninGroupRecordRequest,
                                            Signin.GetSigninGroupRecordResponse>(
                                            this, METHODID_GET_SIGNIN_GROUP_RECORD)))
                    .addMethod(
                            METHOD_CREATE_SIGNIN_GROUP,
                            ServerCalls.asyncUnaryCall(
                                    new MethodHandlers<
                                            Signin.CreateSigninGroupRequest,
                                            Signin.CreateSigninGroupResponse>(
                                            this, METHODID_CREATE_SIGNIN_GROUP)))
                    .addMethod(
                            METHOD_QUERY_ADMIN_SIGNIN_GROUP,
                            ServerCalls.asyncUnaryCall(
                                    new MethodHandlers<
                                            Signin.QueryAdminSigninGroupRequest,
                                            Signin.QueryAdminSigninGroupResponse>(
                                            this, METHODID_QUERY_ADMIN_SIGNIN_GROUP)))
                    .addMethod(
                            METHOD_QUERY_SIGNIN_RULE,
                            ServerCalls.asyncUnaryCall(
                                    new MethodHandlers<
                                            Signin.QuerySigninRuleRequest,
                                            Signin.QuerySigninRuleResponse>(
                                            this, METHODID_QUERY_SIGNIN_RULE)))
                    .addMethod(
                            METHOD_UPLOAD_LOCATION,
                            ServerCalls.asyncUnaryCall(
                                    new MethodHandlers<
                                            Signin.UploadLocationRequest,
                                            Signin.UploadLocationResponse>(
                                            this, METHODID_UPLOAD_LOCATION)))
                    .addMethod(
                            METHOD_UPDATE_GROUP_NAME,
                            ServerCalls.asyncUnaryCall(
                                    new MethodHandlers<
                                            Signin.UpdateGroupNameRequest,
                                            Signin.UpdateGroupNameResponse>(
                                            this, METHODID_UPDATE_GROUP_NAME)))
                    .addMethod(
                            METHOD_GET_SIGNIN_GROUP_DEPT,
                            ServerCalls.asyncUnaryCall(
                                    new MethodHandlers<
                                            Signin.GetSigninGroupDeptRequest,
                                            Signin.GetSigninGroupDeptResponse>(
                                            this, METHODID_GET_SIGNIN_GROUP_DEPT)))
                    .addMethod(
                            METHOD_DELETE_SIGNIN_GROUP,
                            ServerCalls.asyncUnaryCall(
                                    new MethodHandlers<
                                            Signin.DeleteSigninGroupRequest,
                                            Signin.DeleteSigninGroupResponse>(
                                            this, METHODID_DELETE_SIGNIN_GROUP)))
                    .addMethod(
                            METHOD_GET_PUNCHED_LIST,
                            ServerCalls.asyncUnaryCall(
                                    new MethodHandlers<
                                            Signin.GetPunchedListRequest,
                                            Signin.GetPunchedListReponse>(
                                            this, METHODID_GET_PUNCHED_LIST)))
                    .build();
        }
    }

    /**
     *
     *签到服务
     */
    public static final class SigninServiceStub extends AbstractStub<SigninServiceStub> {
        /**
         * Used by newStub; starts with default CallOptions.
         */
        private SigninServiceStub(Channel channel) {
            super(channel);
        }

        /**
         * Used by build to carry changed CallOptions into the new copy.
         */
        private SigninServiceStub(Channel channel,
                                  CallOptions callOptions) {
            super(channel, callOptions);
        }

        /**
         * AbstractStub calls this from its with* methods, such as withDeadlineAfter, to produce a
         * copy with changed CallOptions. The original stub keeps its old options, so one shared
         * stub can be customised per call without affecting other users.
         */
        @Override
        protected SigninServiceStub build(Channel channel,
                                          CallOptions callOptions) {
            return new SigninServiceStub(channel, callOptions);
        }

        /**
         *
         *签到
         */
        public void signin(Signin.SigninRequest request,
                           StreamObserver<Signin.SigninResponse> responseObserver) {
            // Opens a new ClientCall on every invocation, so each method call is an independent
            // RPC carrying this stub's current CallOptions. asyncUnaryCall sends the single
            // request and returns at once. The reply arrives later on responseObserver, as onNext
            // followed by onCompleted or as onError with the failing status, on the channel's
            // executor rather than the caller's thread.
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(METHOD_SIGNIN, getCallOptions()), request, responseObserver);
        }

        /**
         *
         *月记录查询
         */
        public void getMonthRecord(Signin.GetMonthRecordRequest request,
                                   StreamObserver<Signin.GetMonthRecordResponse> responseObserver) {
            // Same flow as signin, over METHOD_GET_MONTH_RECORD; the observer must expect its
            // callbacks on another thread.
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(METHOD_GET_MONTH_RECORD, getCallOptions()), request, responseObserver);
        }

        /**
         *
         *查询打卡规则
         */
        public void getRule(Signin.GetRuleRequest request,
                            StreamObserver<Signin.GetRuleResponse> responseObserver) {
            // Callback-style GetRule call; the method returns before any response exists.
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(METHOD_GET_RULE, getCallOptions()), request, responseObserver);
        }

        /**
         *
         *新增打卡规则
         */
        public void updateRule(Signin.UpdateRuleRequest request,
                               StreamObserver<Signin.UpdateRuleResponse> responseObserver) {
            // Callback-style UpdateRule call. A deadline set with withDeadlineAfter on this stub
            // applies because getCallOptions is read on each call.
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(METHOD_UPDATE_RULE, getCallOptions()), request, responseObserver);
        }

        /**
         *
         *查询打卡小组成员记录
         */
        public void getSigninGroupRecord(Signin.GetSigninGroupRecordRequest request,
                                         StreamObserver<Signin.GetSigninGroupRecordResponse> responseObserver) {
            // Callback-style GetSigninGroupRecord call; failures, including UNIMPLEMENTED, reach
            // the observer's onError rather than being thrown here.
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(METHOD_GET_SIGNIN_GROUP_RECORD, getCallOptions()), request, responseObserver);
        }

        /**
         *
         *创建打卡小组
         */
        public void createSigninGroup(Signin.CreateSigninGroupRequest request,
                                      StreamObserver<Signin.CreateSigninGroupResponse> responseObserver) {
            // Callback-style CreateSigninGroup call over its own new ClientCall.
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(METHOD_CREATE_SIGNIN_GROUP, getCallOptions()), request, responseObserver);
        }

        /**
         *
         *查询管理员打卡小组
         */
        public void queryAdminSigninGroup(Signin.QueryAdminSigninGroupRequest request,
                                          StreamObserver<Signin.QueryAdminSigninGroupResponse> responseObserver) {
            // Callback-style QueryAdminSigninGroup call.
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(METHOD_QUERY_ADMIN_SIGNIN_GROUP, getCallOptions()), request, responseObserver);
        }

        /**
         *
         *查询打卡规则
         */
        public void querySigninRule(Signin.QuerySigninRuleRequest request,
                                    StreamObserver<Signin.QuerySigninRuleResponse> responseObserver) {
            // Callback-style QuerySigninRule call, distinct on the wire from getRule.
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(METHOD_QUERY_SIGNIN_RULE, getCallOptions()), request, responseObserver);
        }

        /**
         *
         *用户上传位置
         */
        public void uploadLocation(Signin.UploadLocationRequest request,
                                   StreamObserver<Signin.UploadLocationResponse> responseObserver) {
            // Callback-style UploadLocation call. Each invocation is a separate RPC, so calls are
            // not ordered relative to one another on the server.
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(METHOD_UPLOAD_LOCATION, getCallOptions()), request, responseObserver);
        }

        /**
         *
         *修改小组名称
         */
        public void updateGroupName(Signin.UpdateGroupNameRequest request,
                                    StreamObserver<Signin.UpdateGroupNameResponse> responseObserver) {
            // Callback-style UpdateGroupName call.
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(METHOD_UPDATE_GROUP_NAME, getCallOptions()), request, responseObserver);
        }

        /**
         *
         *查询通信录中的部门树
         */
        public void getSigninGroupDept(Signin.GetSigninGroupDeptRequest request,
                                       StreamObserver<Signin.GetSigninGroupDeptResponse> responseObserver) {
            // Callback-style GetSigninGroupDept call.
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(METHOD_GET_SIGNIN_GROUP_DEPT, getCallOptions()), request, responseObserver);
        }

        /**
         *
         *结束打卡小组
         */
        public void deleteSigninGroup(Signin.DeleteSigninGroupRequest request,
                                      StreamObserver<Signin.DeleteSigninGroupResponse> responseObserver) {
            // Callback-style DeleteSigninGroup call.
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(METHOD_DELETE_SIGNIN_GROUP, getCallOptions()), request, responseObserver);
        }

        /**
         *
         *查看已打卡用户Team
         */
        public void getPunchedList(Signin.GetPunchedListRequest request,
                                   StreamObserver<Signin.GetPunchedListReponse> responseObserver) {
            // Callback-style GetPunchedList call; the observer receives GetPunchedListReponse.
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(METHOD_GET_PUNCHED_LIST, getCallOptions()), request, responseObserver);
        }
    }

    /**
     *
     *签到服务
     */
    public static final class SigninServiceBlockingStub extends AbstractStub<SigninServiceBlockingStub> {
        /**
         * Used by newBlockingStub with default CallOptions.
         */
        private SigninServiceBlockingStub(Channel channel) {
            super(channel);
        }

        /**
         * Used by build to carry changed CallOptions.
         */
        private SigninServiceBlockingStub(Channel channel,
                                          CallOptions callOptions) {
            super(channel, callOptions);
        }

        /**
         * Lets with* methods return a blocking copy with new options, for example a deadline that
         * bounds how long each blocking method may wait.
         */
        @Override
        protected SigninServiceBlockingStub build(Channel channel,
                                                  CallOptions callOptions) {
            return new SigninServiceBlockingStub(channel, callOptions);
        }

        /**
         *
         *签到
         */
        public Signin.SigninResponse signin(Signin.SigninRequest request) {
            // Waits for the single response and returns it. A failed call, including UNIMPLEMENTED
            // from a server that does not override signin, is thrown as a StatusRuntimeException
            // rather than returned. Unlike the other stubs, this one passes the channel itself,
            // and blockingUnaryCall creates the ClientCall internally.
            return ClientCalls.blockingUnaryCall(
                    getChannel(), METHOD_SIGNIN, getCallOptions(), request);
        }

        /**
         *
         *月记录查询
         */
        public Signin.GetMonthRecordResponse getMonthRecord(Signin.GetMonthRecordRequest request) {
            // Blocking GetMonthRecord; returns the response or throws StatusRuntimeException.
            return ClientCalls.blockingUnaryCall(
                    getChannel(), METHOD_GET_MONTH_RECORD, getCallOptions(), request);
        }

        /**
         *
         *查询打卡规则
         */
        public Signin.GetRuleResponse getRule(Signin.GetRuleRequest request) {
            // Blocking GetRule; without a deadline in CallOptions it can wait as long as the
            // server takes.
            return ClientCalls.blockingUnaryCall(
                    getChannel(), METHOD_GET_RULE, getCallOptions(), request);
        }

        /**
         *
         *新增打卡规则
         */
        public Signin.UpdateRuleResponse updateRule(Signin.UpdateRuleRequest request) {
            // Blocking UpdateRule; returns only after the server has replied.
            return ClientCalls.blockingUnaryCall(
                    getChannel(), METHOD_UPDATE_RULE, getCallOptions(), request);
        }

        /**
         *
         *查询打卡小组成员记录
         */
        public Signin.GetSigninGroupRecordResponse getSigninGroupRecord(Signin.GetSigninGroupRecordRequest request) {
            // Blocking GetSigninGroupRecord; the whole response is held in memory on return.
            return ClientCalls.blockingUnaryCall(
                    getChannel(), METHOD_GET_SIGNIN_GROUP_RECORD, getCallOptions(), request);
        }

        /**
         *
         *创建打卡小组
         */
        public Signin.CreateSigninGroupResponse createSigninGroup(Signin.CreateSigninGroupRequest request) {
            // Blocking CreateSigninGroup; a thrown StatusRuntimeException carries the server's
            // status code.
            return ClientCalls.blockingUnaryCall(
                    getChannel(), METHOD_CREATE_SIGNIN_GROUP, getCallOptions(), request);
        }

        /**
         *
         *查询管理员打卡小组
         */
        public Signin.QueryAdminSigninGroupResponse queryAdminSigninGroup(Signin.QueryAdminSigninGroupRequest request) {
            // Blocking QueryAdminSigninGroup.
            return ClientCalls.blockingUnaryCall(
                    getChannel(), METHOD_QUERY_ADMIN_SIGNIN_GROUP, getCallOptions(), request);
        }

        /**
         *
         *查询打卡规则
         */
        public Signin.QuerySigninRuleResponse querySigninRule(Signin.QuerySigninRuleRequest request) {
            // Blocking QuerySigninRule.
            return ClientCalls.blockingUnaryCall(
                    getChannel(), METHOD_QUERY_SIGNIN_RULE, getCallOptions(), request);
        }

        /**
         *
         *用户上传位置
         */
        public Signin.UploadLocationResponse uploadLocation(Signin.UploadLocationRequest request) {
            // Blocking UploadLocation; the caller's thread is held for the round trip of each
            // upload.
            return ClientCalls.blockingUnaryCall(
                    getChannel(), METHOD_UPLOAD_LOCATION, getCallOptions(), request);
        }

        /**
         *
         *修改小组名称
         */
        public Signin.UpdateGroupNameResponse updateGroupName(Signin.UpdateGroupNameRequest request) {
            // Blocking UpdateGroupName.
            return ClientCalls.blockingUnaryCall(
                    getChannel(), METHOD_UPDATE_GROUP_NAME, getCallOptions(), request);
        }

        /**
         *
         *查询通信录中的部门树
         */
        public Signin.GetSigninGroupDeptResponse getSigninGroupDept(Signin.GetSigninGroupDeptRequest request) {
            // Blocking GetSigninGroupDept.
            return ClientCalls.blockingUnaryCall(
                    getChannel(), METHOD_GET_SIGNIN_GROUP_DEPT, getCallOptions(), request);
        }

        /**
         *
         *结束打卡小组
         */
        public Signin.DeleteSigninGroupResponse deleteSigninGroup(Signin.DeleteSigninGroupRequest request) {
            // Blocking DeleteSigninGroup.
            return ClientCalls.blockingUnaryCall(
                    getChannel(), METHOD_DELETE_SIGNIN_GROUP, getCallOptions(), request);
        }

        /**
         *
         *查看已打卡用户Team
         */
        public Signin.GetPunchedListReponse getPunchedList(Signin.GetPunchedListRequest request) {
            // Blocking GetPunchedList, returning a GetPunchedListReponse.
            return ClientCalls.blockingUnaryCall(
                    getChannel(), METHOD_GET_PUNCHED_LIST, getCallOptions(), request);
        }
    }

    /**
     *
     *签到服务
     */
    public static final class SigninServiceFutureStub extends AbstractStub<SigninServiceFutureStub> {
        /**
         * Used by newFutureStub with default CallOptions.
         */
        private SigninServiceFutureStub(Channel channel) {
            super(channel);
        }

        /**
         * Used by build to carry changed CallOptions.
         */
        private SigninServiceFutureStub(Channel channel,
                                        CallOptions callOptions) {
            super(channel, callOptions);
        }

        /**
         * Gives with* methods a future-style copy carrying the new options.
         */
        @Override
        protected SigninServiceFutureStub build(Channel channel,
                                                CallOptions callOptions) {
            return new SigninServiceFutureStub(channel, callOptions);
        }

        /**
         *
         *签到
         */
        public ListenableFuture<Signin.SigninResponse> signin(
                Signin.SigninRequest request) {
            // Returns at once with a future that either completes with the response or fails with
            // a StatusRuntimeException. Cancelling the future cancels the underlying RPC.
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(METHOD_SIGNIN, getCallOptions()), request);
        }

        /**
         *
         *月记录查询
         */
        public ListenableFuture<Signin.GetMonthRecordResponse> getMonthRecord(
                Signin.GetMonthRecordRequest request) {
            // Future-style GetMonthRecord; listeners added to the future run once the reply or
            // failure arrives.
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(METHOD_GET_MONTH_RECORD, getCallOptions()), request);
        }

        /**
         *
         *查询打卡规则
         */
        public ListenableFuture<Signin.GetRuleResponse> getRule(
                Signin.GetRuleRequest request) {
            // Future-style GetRule.
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(METHOD_GET_RULE, getCallOptions()), request);
        }

        /**
         *
         *新增打卡规则
         */
        public ListenableFuture<Signin.UpdateRuleResponse> updateRule(
                Signin.UpdateRuleRequest request) {
            // Future-style UpdateRule; the update is already sent when the future is returned, so
            // dropping the future does not stop it.
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(METHOD_UPDATE_RULE, getCallOptions()), request);
        }

        /**
         *
         *查询打卡小组成员记录
         */
        public ListenableFuture<Signin.GetSigninGroupRecordResponse> getSigninGroupRecord(
                Signin.GetSigninGroupRecordRequest request) {
            // Future-style GetSigninGroupRecord.
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(METHOD_GET_SIGNIN_GROUP_RECORD, getCallOptions()), request);
        }

        /**
         *
         *创建打卡小组
         */
        public ListenableFuture<Signin.CreateSigninGroupResponse> createSigninGroup(
                Signin.CreateSigninGroupRequest request) {
            // Future-style CreateSigninGroup.
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(METHOD_CREATE_SIGNIN_GROUP, getCallOptions()), request);
        }

        /**
         *
         *查询管理员打卡小组
         */
        public ListenableFuture<Signin.QueryAdminSigninGroupResponse> queryAdminSigninGroup(
                Signin.QueryAdminSigninGroupRequest request) {
            // Future-style QueryAdminSigninGroup.
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(METHOD_QUERY_ADMIN_SIGNIN_GROUP, getCallOptions()), request);
        }

        /**
         *
         *查询打卡规则
         */
        public ListenableFuture<Signin.QuerySigninRuleResponse> querySigninRule(
                Signin.QuerySigninRuleRequest request) {
            // Future-style QuerySigninRule.
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(METHOD_QUERY_SIGNIN_RULE, getCallOptions()), request);
        }

        /**
         *
         *用户上传位置
         */
        public ListenableFuture<Signin.UploadLocationResponse> uploadLocation(
                Signin.UploadLocationRequest request) {
            // Future-style UploadLocation.
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(METHOD_UPLOAD_LOCATION, getCallOptions()), request);
        }

        /**
         *
         *修改小组名称
         */
        public ListenableFuture<Signin.UpdateGroupNameResponse> updateGroupName(
                Signin.UpdateGroupNameRequest request) {
            // Future-style UpdateGroupName.
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(METHOD_UPDATE_GROUP_NAME, getCallOptions()), request);
        }

        /**
         *
         *查询通信录中的部门树
         */
        public ListenableFuture<Signin.GetSigninGroupDeptResponse> getSigninGroupDept(
                Signin.GetSigninGroupDeptRequest request) {
            // Future-style GetSigninGroupDept.
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(METHOD_GET_SIGNIN_GROUP_DEPT, getCallOptions()), request);
        }

        /**
         *
         *结束打卡小组
         */
        public ListenableFuture<Signin.DeleteSigninGroupResponse> deleteSigninGroup(
                Signin.DeleteSigninGroupRequest request) {
            // Future-style DeleteSigninGroup; cancelling the future cancels the call, though the
            // server may already have acted on it.
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(METHOD_DELETE_SIGNIN_GROUP, getCallOptions()), request);
        }

        /**
         *
         *查看已打卡用户Team
         */
        public ListenableFuture<Signin.GetPunchedListReponse> getPunchedList(
                Signin.GetPunchedListRequest request) {
            // Future-style GetPunchedList, completing with a GetPunchedListReponse.
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(METHOD_GET_PUNCHED_LIST, getCallOptions()), request);
        }
    }

    /**
     * These ids link each bindService registration to a branch of the MethodHandlers switch. They
     * only need to be distinct; here they run 0 to 12, one per RPC, in the same order as the
     * descriptors.
     */
    private static final int METHODID_SIGNIN = 0;
    private static final int METHODID_GET_MONTH_RECORD = 1;
    private static final int METHODID_GET_RULE = 2;
    private static final int METHODID_UPDATE_RULE = 3;
    private static final int METHODID_GET_SIGNIN_GROUP_RECORD = 4;
    private static final int METHODID_CREATE_SIGNIN_GROUP = 5;
    private static final int METHODID_QUERY_ADMIN_SIGNIN_GROUP = 6;
    private static final int METHODID_QUERY_SIGNIN_RULE = 7;
    private static final int METHODID_UPLOAD_LOCATION = 8;
    private static final int METHODID_UPDATE_GROUP_NAME = 9;
    private static final int METHODID_GET_SIGNIN_GROUP_DEPT = 10;
    private static final int METHODID_DELETE_SIGNIN_GROUP = 11;
    private static final int METHODID_GET_PUNCHED_LIST = 12;

    /**
     * One adapter class serves every RPC: it stores which method it stands for and dispatches on
     * that id, so no class per method is needed. It implements all four ServerCalls method
     * interfaces, but bindService wraps each instance only with asyncUnaryCall, so only the
     * single-request invoke is reached.
     */
    private static class MethodHandlers<Req, Resp> implements
            ServerCalls.UnaryMethod<Req, Resp>,
            ServerCalls.ServerStreamingMethod<Req, Resp>,
            ServerCalls.ClientStreamingMethod<Req, Resp>,
            ServerCalls.BidiStreamingMethod<Req, Resp> {
        /**
         * The service whose methods receive the calls. One reference is shared by all thirteen
         * handlers that bindService creates for a given service object.
         */
        private final SigninServiceImplBase serviceImpl;
        /**
         * Selects the switch branch in invoke; fixed at construction.
         */
        private final int methodId;

        /**
         * Called only from bindService, once per RPC, with that RPC's METHODID.
         */
        public MethodHandlers(SigninServiceImplBase serviceImpl, int methodId) {
            this.serviceImpl = serviceImpl;
            this.methodId = methodId;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void invoke(Req request, StreamObserver<Resp> responseObserver) {
            // Each branch casts the erased Req and Resp back to the concrete message types. The
            // casts hold only because bindService pairs each id with the descriptor whose
            // marshallers produce those types.
            switch (methodId) {
                case METHODID_SIGNIN:
                    serviceImpl.signin((Signin.SigninRequest) request,
                            (StreamObserver<Signin.SigninResponse>) responseObserver);
                    break;
                case METHODID_GET_MONTH_RECORD:
                    serviceImpl.getMonthRecord((Signin.GetMonthRecordRequest) request,
                            (StreamObserver<Signin.GetMonthRecordResponse>) responseObserver);
                    break;
                case METHODID_GET_RULE:
                    serviceImpl.getRule((Signin.GetRuleRequest) request,
                            (StreamObserver<Signin.GetRuleResponse>) responseObserver);
                    break;
                case METHODID_UPDATE_RULE:
                    serviceImpl.updateRule((Signin.UpdateRuleRequest) request,
                            (StreamObserver<Signin.UpdateRuleResponse>) responseObserver);
                    break;
                case METHODID_GET_SIGNIN_GROUP_RECORD:
                    serviceImpl.getSigninGroupRecord((Signin.GetSigninGroupRecordRequest) request,
                            (StreamObserver<Signin.GetSigninGroupRecordResponse>) responseObserver);
                    break;
                case METHODID_CREATE_SIGNIN_GROUP:
                    serviceImpl.createSigninGroup((Signin.CreateSigninGroupRequest) request,
                            (StreamObserver<Signin.CreateSigninGroupResponse>) responseObserver);
                    break;
                case METHODID_QUERY_ADMIN_SIGNIN_GROUP:
                    serviceImpl.queryAdminSigninGroup((Signin.QueryAdminSigninGroupRequest) request,
                            (StreamObserver<Signin.QueryAdminSigninGroupResponse>) responseObserver);
                    break;
                case METHODID_QUERY_SIGNIN_RULE:
                    serviceImpl.querySigninRule((Signin.QuerySigninRuleRequest) request,
                            (StreamObserver<Signin.QuerySigninRuleResponse>) responseObserver);
                    break;
                case METHODID_UPLOAD_LOCATION:
                    serviceImpl.uploadLocation((Signin.UploadLocationRequest) request,
                            (StreamObserver<Signin.UploadLocationResponse>) responseObserver);
                    break;
                case METHODID_UPDATE_GROUP_NAME:
                    serviceImpl.updateGroupName((Signin.UpdateGroupNameRequest) request,
                            (StreamObserver<Signin.UpdateGroupNameResponse>) responseObserver);
                    break;
                case METHODID_GET_SIGNIN_GROUP_DEPT:
                    serviceImpl.getSigninGroupDept((Signin.GetSigninGroupDeptRequest) request,
                            (StreamObserver<Signin.GetSigninGroupDeptResponse>) responseObserver);
                    break;
                case METHODID_DELETE_SIGNIN_GROUP:
                    serviceImpl.deleteSigninGroup((Signin.DeleteSigninGroupRequest) request,
                            (StreamObserver<Signin.DeleteSigninGroupResponse>) responseObserver);
                    break;
                case METHODID_GET_PUNCHED_LIST:
                    serviceImpl.getPunchedList((Signin.GetPunchedListRequest) request,
                            (StreamObserver<Signin.GetPunchedListReponse>) responseObserver);
                    break;
                default:
                    // Reached only by an id with no branch, for example a new METHODID constant
                    // registered in bindService without a matching case here.
                    throw new AssertionError();
            }
        }

        /**
         * Entry point for client-streaming and bidirectional calls, which receive a stream of
         * requests. This service declares none, so the switch has only a default branch and throws
         * for every id.
         */
        @Override
        @SuppressWarnings("unchecked")
        public StreamObserver<Req> invoke(StreamObserver<Resp> responseObserver) {
            switch (methodId) {
                default:
                    throw new AssertionError();
            }
        }
    }

    /**
     * Builds a new ServiceDescriptor on each call from SERVICE_NAME and the same static descriptor
     * instances bindService registers. The server builder checks bound methods against this list
     * by identity, so the entries must be these constants, and every method listed needs a
     * registration in bindService.
     */
    public static ServiceDescriptor getServiceDescriptor() {
        return new ServiceDescriptor(SERVICE_NAME,
                METHOD_SIGNIN,
                METHOD_GET_MONTH_RECORD,
                METHOD_GET_RULE,
                METHOD_UPDATE_RULE,
                METHOD_GET_SIGNIN_GROUP_RECORD,
                METHOD_CREATE_SIGNIN_GROUP,
                METHOD_QUERY_ADMIN_SIGNIN_GROUP,
                METHOD_QUERY_SIGNIN_RULE,
                METHOD_UPLOAD_LOCATION,
                METHOD_UPDATE_GROUP_NAME,
                METHOD_GET_SIGNIN_GROUP_DEPT,
                METHOD_DELETE_SIGNIN_GROUP,
                METHOD_GET_PUNCHED_LIST);
    }

}
