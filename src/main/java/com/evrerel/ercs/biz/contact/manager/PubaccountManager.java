/*
 * Sends pubaccount requests over the inherited unary client. Each static method requires the
 * stored login flag, asks LCConnectManager to start pinging when the connection is not available,
 * fills the request from PubaccountBuilderImpl, then decodes the response data. A non-OK ret in
 * the decoded response is logged and thrown as an LCException, and a decode failure is also turned
 * into an LCException.
 */
package com.evrerel.ercs.biz.contact.manager;

import com.cmcc.selrilin.proto.common.ErrorCode;
import com.cmcc.selrilin.proto.outer.Connector;
import com.cmcc.selrilin.proto.outer.Pubaccount;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.net.grpc.BaseClient;
import com.evrerel.ercs.tech.net.grpc.builder.BaseBuilder;
import com.evrerel.ercs.tech.net.grpc.core.LCConnectManager;
import com.evrerel.ercs.tech.net.grpc.entity.LCException;
import com.evrerel.ercs.tech.net.grpc.utils.LCSingletonFactory;
import com.evrerel.ercs.tech.net.grpc.utils.UserInfoSP;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;

public class PubaccountManager extends BaseClient {
    private static final String TAG = "PubaccountManager";

    public static Pubaccount.GetPubaccountListResponse getPubAccountList(String province, String city)
            throws LCException {
        MyLogger.getLogger(TAG).d("getPubAccountList");
        // Not being logged in is raised as a RuntimeException rather than an LCException, and
        // nothing is logged for it.
        if (!UserInfoSP.getBoolean("login_flag")) {
            throw new RuntimeException("the user not login");
        }
        // The connection is not rechecked after startPing; the method goes on to send the request
        // either way.
        if (!LCSingletonFactory.getInstance(LCConnectManager.class).isConnectAvailable()){
            MyLogger.getLogger(TAG).e("startPing false");
            LCSingletonFactory.getInstance(LCConnectManager.class).startPing(false);
        }
        // The cast below must match the request type chosen for this method name in
        // PubaccountBuilderImpl, or it throws ClassCastException.
        BaseBuilder builder = new PubaccountBuilderImpl(PubaccountBuilderImpl.PUBACCOUNT_GETPUBACCOUNTLIST);
        ((Pubaccount.GetPubaccountListRequest.Builder) builder.getLiteBuilder()).setCity(city).setProvince(province);

        // Unlike the corp calls, the connector envelope's ret is not checked here; only the ret
        // inside the decoded payload is.
        Connector.UnaryResponse response = sendUnaryRequest(builder.buildUnaryRequest());
        try {
            Pubaccount.GetPubaccountListResponse dataResponse = Pubaccount.GetPubaccountListResponse.parseFrom(response.getData());
            if (dataResponse.getRet() != ErrorCode.EErrorCode.OK) { // 请求异常，请检查错误码
                MyLogger.getLogger(TAG).e("getPubAccountList error, code:" + dataResponse.getRet());
                throw new LCException(dataResponse.getRet().getNumber(), dataResponse.getRet().name());
            }
            return dataResponse;
        } catch (InvalidProtocolBufferException e) {
            // The decode error's text becomes the LCException message.
            throw new LCException(e.toString());
        }
    }

    public static Pubaccount.ReadPubaccountMsgResponse readPubaccountMsg(ArrayList<Long> list)
            throws LCException {
        MyLogger.getLogger(TAG).d("readPubaccountMsg");
        if (!UserInfoSP.getBoolean("login_flag")) {
            throw new RuntimeException("the user not login");
        }
        if (!LCSingletonFactory.getInstance(LCConnectManager.class).isConnectAvailable()){
            MyLogger.getLogger(TAG).e("startPing false");
            LCSingletonFactory.getInstance(LCConnectManager.class).startPing(false);
        }
        // Every message id in list is appended to the request, which already carries the corp and
        // user ids set by the builder.
        BaseBuilder builder = new PubaccountBuilderImpl(PubaccountBuilderImpl.PUBACCOUNT_READPUBACCOUNTMSG);
        ((Pubaccount.ReadPubaccountMsgRequest.Builder) builder.getLiteBuilder()).addAllMessageIdList(list);

        Connector.UnaryResponse response = sendUnaryRequest(builder.buildUnaryRequest());
        try {
            Pubaccount.ReadPubaccountMsgResponse dataResponse = Pubaccount.ReadPubaccountMsgResponse.parseFrom(response.getData());
            if (dataResponse.getRet() != ErrorCode.EErrorCode.OK) { // 请求异常，请检查错误码
                MyLogger.getLogger(TAG).e("readPubaccountMsg error, code:" + dataResponse.getRet());
                throw new LCException(dataResponse.getRet().getNumber(), dataResponse.getRet().name());
            }
            return dataResponse;
        } catch (InvalidProtocolBufferException e) {
            throw new LCException(e.toString());
        }
    }
}
