/*
 * Declares the message-side requests: sending a chat message or a raw request, syncing from a
 * guid, setting and clearing the push token, read and status calls, public-account calls, and
 * teardown. MessageServiceImpl implements it. There, sendPacket(LCMessage) reports failures
 * through DispatchController instead of throwing, while most blocking lookups throw LCException on
 * a bad reply.
 */
package com.selrilin.sdk.chat.core.launcher;

import com.cmcc.selrilin.proto.common.Msg;
import com.cmcc.selrilin.proto.outer.Connector;
import com.cmcc.selrilin.proto.outer.Jimao;
import com.cmcc.selrilin.proto.outer.Pubaccount;
import com.evrerel.ercs.tech.net.grpc.LCCommonCallBack;
import com.evrerel.ercs.tech.net.grpc.entity.LCException;
import com.selrilin.sdk.chat.bean.LCMessage;

import io.grpc.stub.StreamObserver;

/**
 * 处理与消息相关的服务请求
 */
public interface IMessageService {
    void sendPacket(LCMessage message);

    void sendPacket(Connector.UnaryRequest packet, final StreamObserver<Connector.UnaryResponse> listener);

    /**
     * MessageServiceImpl inverts tag before passing it to its sync request builder.
     */
    void synMessage(long last_guid, boolean tag, StreamObserver<Connector.UnaryResponse> listener);

    void setToken(String token, String pkgName, String msgType) throws LCException;

    Connector.UnaryResponse synGuid();

    void clearToken(LCCommonCallBack listener);

    void readJimao(Msg.EMsgType msgType, long pubaccountType, long corpId, long accountId, String serviceId) throws LCException;

    Jimao.GetJimaoStatusResponse getJimaoStatus(long accountId) throws LCException;

    long sendUserEnquire(long pubaccountId, long corpId, String message) throws LCException;

    Pubaccount.QueryPubaccountInfoResponse queryPubaccountInfo(long pubaccountId) throws LCException;

    void onDestroy();

}
