/*
 * Implements IMessageService on top of LCPacketManager. Chat messages take the queued path:
 * sendPacket(LCMessage) builds a request, puts it on the inherited writer and waits for the
 * writer's next result, sending failures to ExcTaskManager or DispatchController. The other calls
 * go straight to grpcManager or LCGrpcClient. They either block for a UnaryResponse and unpack its
 * data into a typed protobuf reply, or stream the reply to a StreamObserver. The blocking calls
 * share one check order: the outer ret must be OK, then the inner ret number must be 0, otherwise
 * LCException is thrown.
 */
package com.selrilin.sdk.chat.core.launcher.impl;

import com.cmcc.selrilin.proto.common.ErrorCode;
import com.cmcc.selrilin.proto.common.Msg;
import com.cmcc.selrilin.proto.outer.Connector;
import com.cmcc.selrilin.proto.outer.Jimao;
import com.cmcc.selrilin.proto.outer.Pubaccount;
import com.cmcc.selrilin.proto.outer.Push;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.net.grpc.LCCommonCallBack;
import com.evrerel.ercs.tech.net.grpc.LCGrpcClient;
import com.evrerel.ercs.tech.net.grpc.builder.ILCBuilder;
import com.evrerel.ercs.tech.net.grpc.builder.LCDirector;
import com.evrerel.ercs.tech.net.grpc.entity.LCChatConfig;
import com.evrerel.ercs.tech.net.grpc.entity.LCError;
import com.evrerel.ercs.tech.net.grpc.entity.LCException;
import com.evrerel.ercs.tech.net.grpc.entity.NotConnectedException;
import com.evrerel.ercs.tech.net.grpc.utils.LCNetworkUtil;
import com.google.protobuf.InvalidProtocolBufferException;
import com.selrilin.sdk.chat.bean.LCMessage;
import com.selrilin.sdk.chat.core.builder.HmsBuilderImpl;
import com.selrilin.sdk.chat.core.builder.JiMaoBuilderImpl;
import com.selrilin.sdk.chat.core.builder.MessageBuilderImpl;
import com.selrilin.sdk.chat.core.builder.PushBuilderImpl;
import com.selrilin.sdk.chat.core.launcher.IMessageService;
import com.selrilin.sdk.chat.core.parser.NtfListenerParser;
import com.selrilin.sdk.chat.core.repeater.ExcTaskManager;
import com.selrilin.sdk.common.DispatchController;
import com.selrilin.sdk.manager.managerimpl.LCClient;

import io.grpc.stub.StreamObserver;

/**
 * 处理与消息相关的底层请求
 */
public class MessageServiceImpl extends LCPacketManager implements IMessageService {
    private static final String TAG = "MessageServiceImpl";
    /**
     * Results still owed to sends whose wait ran out. The writer gives one result per packet, in
     * order, so that many results ahead of a send's own belong to earlier sends.
     */
    private int lateResults;

    /**
     * Synchronized so only one chat message at a time waits on the writer. Results are matched to
     * sends purely by their order in the writer's result queue, and lateResults is read and
     * changed only here.
     */
    @Override
    public synchronized void sendPacket(LCMessage message) {
        MyLogger.getLogger(TAG).d("sendPacket");
        // Without a network, ordinary messages are parked in ExcTaskManager, while a RETRACT fails
        // at once through DispatchController.
        if (!LCNetworkUtil.isNetworkConnected(LCClient.getInstance().getContext())) {
            if (message.contentType() != LCMessage.ContentType.RETRACT)
                ExcTaskManager.getInstance().putExceptionPacket(message);
            else
                DispatchController.getInstance().onError(message, LCError.COMMON_SERVER_INNER_ERROR.getValue(), LCError.COMMON_SERVER_INNER_ERROR.getDesc());
            return;
        }

        ILCBuilder builder = new MessageBuilderImpl(message);
        Connector.UnaryRequest request = LCDirector.constructUnaryRequest(builder);
        try {
            this.writer.sendPacket(request);
            // Waits up to 6000 ms for a result. A timeout returns null rather than throwing.
            Connector.UnaryResponse response = this.writer.nextResult(6000);
            // Skips results owed to earlier timed-out sends before taking one as this send's own.
            // Example: lateResults is 2 and results A, B, C arrive. A and B are discarded,
            // lateResults reaches 0, and C belongs to this send. A null wait ends the loop early.
            for (; response != null && lateResults > 0; lateResults--) {
                response = this.writer.nextResult(6000);
            }
            // This send's own result is still to come, so the next send must skip it too.
            if (response == null) {
                lateResults++;
            }
            // No result, or the writer's placeholder named Exception (built when the gRPC call
            // threw), hands the message to ExcTaskManager, the same place offline messages go.
            if (response == null || response.getMethodName().equals("Exception")) {
                MyLogger.getLogger(TAG).e("Exception= " + message.toString());
                ExcTaskManager.getInstance().putExceptionPacket(message);
                return;
            }

            if (response.getRet() != ErrorCode.EErrorCode.OK) {
                // The server's ret enum name becomes the error description.
                DispatchController.getInstance().onError(message, LCError.COMMON_SERVER_INNER_ERROR.getValue(), response.getRet().name());
                return;
            }

            if (response.getData() == null) {
                DispatchController.getInstance().onError(message, LCError.COMMON_CONNECT_ERROR.getValue(), LCError.COMMON_CONNECT_ERROR.getDesc());
            } else {
                // Only a response with an OK ret reaches NtfListenerParser, which gets both the
                // original message and the response.
                NtfListenerParser.parseSendMessageResponse(message, response);
            }

        } catch (NotConnectedException e1) {
            e1.printStackTrace();

            MyLogger.getLogger(TAG).e(e1.getMessage(), e1);
            // Thrown by writer.sendPacket once the writer is shut down, or when the put is
            // interrupted. Unlike the offline path, the message is marked MSG_SEND_FAIL instead of
            // being parked.
            message.LCMessageEntity().setStatus(LCMessage.Status.MSG_SEND_FAIL.value());

            DispatchController.getInstance().onError(message, LCError.COMMON_SERVER_INNER_ERROR.getValue(), LCError.COMMON_SERVER_INNER_ERROR.getDesc());
        }
    }

    @Override
    public void sendPacket(Connector.UnaryRequest requst, final StreamObserver<Connector.UnaryResponse> listener) {
        MyLogger.getLogger(TAG).d("sendPacket exception");
        // Goes straight to grpcManager, so it bypasses the writer queue and does not touch
        // lateResults. The reply reaches listener asynchronously.
        grpcManager.sendAynClientStreamRequest(requst, listener);
    }

    @Override
    public void synMessage(long last_guid, boolean tag, StreamObserver<Connector.UnaryResponse> listener) {
        // tag is inverted before it reaches the builder. The reply goes to listener through
        // LCGrpcClient rather than grpcManager.
        ILCBuilder builder = new HmsBuilderImpl("messageSync", last_guid, !tag);
        LCGrpcClient.getInstance().sendAynRequest(LCDirector.constructUnaryRequest(builder), listener);
    }

    @Override
    public Connector.UnaryResponse synGuid() {
        ILCBuilder builder = new HmsBuilderImpl("syncSendGUID", 0L);
        // Blocks and returns the raw response with no ret check, so callers must inspect ret
        // themselves.
        return LCGrpcClient.getInstance().sendUnaryRequest(LCDirector.constructUnaryRequest(builder));
    }

    /**
     * 向服务器提交本终端的离线推送注册信息（token）
     *
     * @param token        token
     * @param pushAppKey
     * @param pushAppToken
     * @throws LCException
     */
    @Override
    public void setToken(String token, String pushAppKey, String pushAppToken) throws LCException {
        ILCBuilder builder = new PushBuilderImpl("setToken", token, pushAppKey, pushAppToken);
        Connector.UnaryResponse response = grpcManager.sendUnaryRequest(LCDirector.constructUnaryRequest(builder));

        //通用机制
        if (response.getRet() != ErrorCode.EErrorCode.OK) {
            // Every non-OK outer ret becomes COMMON_SERVER_INNER_ERROR, and the server's own code
            // is not carried along.
            throw new LCException(LCError.COMMON_SERVER_INNER_ERROR);
        } else {
            try {
                Push.CommonResponse commonResponse = Push.CommonResponse.parseFrom(response.getData());
                if (commonResponse != null) {
                    // The inner CommonResponse has its own ret enum. A nonzero number is raised
                    // with that number and the enum's name.
                    int ret = commonResponse.getRet().getNumber();
                    if (ret != 0) {
                        throw new LCException(ret, commonResponse.getRet().toString());
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Unparseable data becomes an LCException carrying only the parser error's text.
                throw new LCException(e.toString());
            }
        }
    }


    @Override
    public void readJimao(Msg.EMsgType msgType, long to_jimao_user, long corp_id, long guid, String uri) throws LCException {
        // The five arguments go to the builder in the order received, after the method name.
        ILCBuilder builder = new JiMaoBuilderImpl("readJimao", msgType, to_jimao_user, corp_id, guid, uri);
        Connector.UnaryResponse response = grpcManager.sendUnaryRequest(LCDirector.constructUnaryRequest(builder));

        //通用机制
        if (response.getRet() != ErrorCode.EErrorCode.OK) {
            throw new LCException(LCError.COMMON_SERVER_INNER_ERROR);
        } else {
            try {
                Jimao.ReadJimaoResponse readJimaoResponse = Jimao.ReadJimaoResponse.parseFrom(response.getData());
                if (readJimaoResponse != null) {
                    int ret = readJimaoResponse.getRet().getNumber();
                    // Same inner check as setToken, applied to ReadJimaoResponse.
                    if (ret != 0) {
                        throw new LCException(ret, readJimaoResponse.getRet().toString());
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw new LCException(e.toString());
            }
        }
    }

    @Override
    public Jimao.GetJimaoStatusResponse getJimaoStatus(long accountId) throws LCException {
        ILCBuilder builder = new JiMaoBuilderImpl("getJimaoStatus", accountId);
        Connector.UnaryResponse response = grpcManager.sendUnaryRequest(LCDirector.constructUnaryRequest(builder));

        //通用机制
        if (response.getRet() != ErrorCode.EErrorCode.OK) {
            throw new LCException(LCError.COMMON_SERVER_INNER_ERROR);
        } else {
            try {
                Jimao.GetJimaoStatusResponse getJimaoStatusResponse = Jimao.GetJimaoStatusResponse.parseFrom(response.getData());
                if (getJimaoStatusResponse != null) {
                    int ret = getJimaoStatusResponse.getRet().getNumber();
                    if (ret != 0) {
                        throw new LCException(ret, getJimaoStatusResponse.getRet().toString());
                    }
                }
                // Returned only after the inner ret has checked out as 0.
                return getJimaoStatusResponse;
            } catch (InvalidProtocolBufferException e) {
                throw new LCException(e.toString());
            }
        }
    }

    @Override
    public long sendUserEnquire(long pubaccount_id, long corp_id, String message) throws LCException {
        final String service_name = "selrilin-pubaccount";
        final String methodName = "userEnquire";
        Pubaccount.UserEnquireRequest.Builder builder = Pubaccount.UserEnquireRequest.newBuilder();

        builder.setCorpId(corp_id);
        // The sender is the logged-in user read from LCChatGlobalStorage, not a parameter.
        builder.setUserId(LCChatConfig.LCChatGlobalStorage.getInstance().getLoginedUserId());
        builder.setMessage(message);
        builder.setPubaccountId(pubaccount_id);

        // Assembled directly with service and method names instead of through a builder and
        // LCDirector.
        Connector.UnaryRequest request = Connector.UnaryRequest.newBuilder()
                .setServiceName(service_name)
                .setMethodName(methodName)
                .setData(builder.build().toByteString())
                .build();

        Connector.UnaryResponse response = grpcManager.sendUnaryRequest(request);

        //通用机制
        if (response.getRet() != ErrorCode.EErrorCode.OK) {
            throw new LCException(LCError.COMMON_SERVER_INNER_ERROR);
        } else {
            try {
                Pubaccount.UserEnquireResponse userEnquireResponse = Pubaccount.UserEnquireResponse.parseFrom(response.getData());
                long guid = 0;
                if (userEnquireResponse != null) {
                    int ret = userEnquireResponse.getRet().getNumber();
                    if (ret != 0) {
                        throw new LCException(ret, userEnquireResponse.getRet().toString());
                    }
                    // The guid returned to the caller is taken only after the inner ret has
                    // passed.
                    guid = userEnquireResponse.getGuid();
                }
                return guid;
            } catch (InvalidProtocolBufferException e) {
                throw new LCException(e.toString());
            }
        }
    }

    @Override
    public Pubaccount.QueryPubaccountInfoResponse queryPubaccountInfo(long pubaccount_id) throws LCException {
        final String service_name = "selrilin-pubaccount";
        final String methodName = "queryPubaccountInfo";
        Pubaccount.QueryPubaccountInfoRequest request1 = Pubaccount.QueryPubaccountInfoRequest.newBuilder()
                .setPubaccountId(pubaccount_id).build();
        Pubaccount.QueryPubaccountInfoResponse response1 = null;

        Connector.UnaryRequest request = Connector.UnaryRequest.newBuilder()
                .setServiceName(service_name)
                .setMethodName(methodName)
                .setData(request1.toByteString())
                .build();
        Connector.UnaryResponse response = grpcManager.sendUnaryRequest(request);
        if (response.getRet() != ErrorCode.EErrorCode.OK) {
            // Unlike the other lookups, this keeps the server's own ret value and name in the
            // exception.
            throw new LCException(response.getRetValue(), response.getRet().toString());
        } else {
            try {
                response1 = Pubaccount.QueryPubaccountInfoResponse.parseFrom(response.getData());
            } catch (InvalidProtocolBufferException e) {
                // A parse failure is only printed, and the method then returns null instead of
                // throwing.
                e.printStackTrace();
            }
        }

        return response1;
    }

    /**
     * 清除token信息
     *
     * @param listener
     */
    @Override
    public void clearToken(final LCCommonCallBack listener) {
        ILCBuilder builder = new PushBuilderImpl("clearToken");
        // Asynchronous: the outcome reaches listener from the stream callbacks, not from the
        // return of this call.
        grpcManager.sendAynClientStreamRequest(LCDirector.constructUnaryRequest(builder), new StreamObserver<Connector.UnaryResponse>() {
            // Set when onNext reports a failure, so that onCompleted does not also report success.
            private boolean failed;

            @Override
            public void onNext(Connector.UnaryResponse response) {
                if (response.getRet() != ErrorCode.EErrorCode.OK) {
                    failed = true;
                    listener.onFailed(LCError.COMMON_SERVER_INNER_ERROR.getValue(), LCError.COMMON_SERVER_INNER_ERROR.name());
                    return;
                }

                try {
                    Push.CommonResponse commonResponse = Push.CommonResponse.parseFrom(response.getData());
                    if (commonResponse != null) {
                        int ret = commonResponse.getRet().getNumber();
                        if (ret != 0) {
                            failed = true;
                            listener.onFailed(ret, commonResponse.getRet().toString());
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                    failed = true;
                    listener.onFailed(LCError.COMMON_SERVER_INNER_ERROR.getValue(), LCError.COMMON_SERVER_INNER_ERROR.name());
                }
            }

            @Override
            public void onError(Throwable t) {
                // A null throwable falls back to the standard error description.
                listener.onFailed(LCError.COMMON_SERVER_INNER_ERROR.getValue(), t == null ? LCError.COMMON_SERVER_INNER_ERROR.getDesc() : t.getMessage());
            }

            @Override
            public void onCompleted() {
                // A stream that completes without any onNext still counts as success.
                if (!failed) {
                    listener.onSuccess();
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        // Stops the inherited writer and sets both writer and grpcManager to null, then releases
        // the cached singletons.
        shutdown();
    }
}
