/*
 * Runs the history requests synchronously. Each method builds an HmsBuilderImpl with the method
 * name for its chat type, sends it through the shared gRPC client and parses the envelope's data.
 * send checks the envelope and the history reply is checked again, so a failure at either layer
 * surfaces as an LCException. Deleting some messages and deleting a whole conversation share
 * remove and differ only in the guid list.
 */
package com.selrilin.sdk.chat.core.launcher.impl;

import com.cmcc.selrilin.proto.common.ErrorCode;
import com.cmcc.selrilin.proto.outer.Connector;
import com.cmcc.selrilin.proto.outer.History;
import com.evrerel.ercs.tech.net.grpc.LCGrpcClient;
import com.evrerel.ercs.tech.net.grpc.builder.LCDirector;
import com.evrerel.ercs.tech.net.grpc.entity.LCError;
import com.evrerel.ercs.tech.net.grpc.entity.LCException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.selrilin.sdk.chat.bean.LCMessage;
import com.selrilin.sdk.chat.core.builder.HmsBuilderImpl;
import com.selrilin.sdk.chat.core.launcher.IHmsCmdService;

import java.util.Collections;
import java.util.List;

/**
 * History requests: a group conversation is keyed by its uri, any other by the peer's account.
 * A failed envelope or reply throws with the server's code.
 */
class HmsCmdServiceImpl implements IHmsCmdService {

    private HmsCmdServiceImpl() {
    }

    private static boolean isGroup(LCMessage.ChatType chatType) {
        // Only GroupChat counts as a group. MultiChat, RobotChat and the others use the peer
        // requests, whose chatId must parse as a long.
        return chatType == LCMessage.ChatType.GroupChat;
    }

    private static Connector.UnaryResponse send(HmsBuilderImpl builder) throws LCException {
        Connector.UnaryResponse response = LCGrpcClient.getInstance().sendUnaryRequest(LCDirector.constructUnaryRequest(builder));
        // A null response means no reply reached the client, and it becomes a connect error.
        if (response == null) {
            throw new LCException(LCError.COMMON_CONNECT_ERROR);
        }
        if (response.getRet() != ErrorCode.EErrorCode.OK) {
            // The envelope's error number and its enum name become the exception's code and text.
            throw new LCException(response.getRetValue(), response.getRet().toString());
        }
        return response;
    }

    @Override
    public List<LCMessage> getHmsMessage(LCMessage.ChatType chatType, String chatId, long beginGuid, int needCount) throws LCException {
        String method = isGroup(chatType) ? "groupHistoryMessageGet" : "chatHistoryMessageGet";
        Connector.UnaryResponse response = send(new HmsBuilderImpl(method, chatId, beginGuid, needCount));
        try {
            // The envelope can report OK while the history reply inside it fails, so the inner ret
            // is checked separately.
            History.MsgGetResponse msgGetResponse = History.MsgGetResponse.parseFrom(response.getData());
            if (msgGetResponse.getRet() != ErrorCode.EErrorCode.OK) {
                throw new LCException(msgGetResponse.getRetValue(), msgGetResponse.getRet().toString());
            }
            // A null result from the parser becomes an empty list, so callers never see null.
            List<LCMessage> messages = MsgReceiveParser.parseMessageUnit(msgGetResponse.getDataList(), true);
            return messages == null ? Collections.<LCMessage>emptyList() : messages;
        } catch (InvalidProtocolBufferException e) {
            // Bad bytes in data are reported as a parse error; the protobuf cause is not kept.
            throw new LCException(LCError.MESSAGE_PARSE_ERROR);
        }
    }

    @Override
    public void deleteMessage(LCMessage.ChatType chatType, String chatId, List<Long> msgGuids) throws LCException {
        remove(chatType, chatId, msgGuids);
    }

    @Override
    public void deleteAllSession(LCMessage.ChatType chatType, String chatId) throws LCException {
        remove(chatType, chatId, Collections.<Long>emptyList());
    }

    private void remove(LCMessage.ChatType chatType, String chatId, List<Long> guids) throws LCException {
        String method = isGroup(chatType) ? "groupMessageRemove" : "chatMessageRemove";
        Connector.UnaryResponse response = send(new HmsBuilderImpl(method, chatId, guids));
        try {
            // Only the result code of the remove reply is read.
            History.MessageRemoveResponse removeResponse = History.MessageRemoveResponse.parseFrom(response.getData());
            if (removeResponse.getRet() != ErrorCode.EErrorCode.OK) {
                throw new LCException(removeResponse.getRetValue(), removeResponse.getRet().toString());
            }
        } catch (InvalidProtocolBufferException e) {
            throw new LCException(LCError.MESSAGE_PARSE_ERROR);
        }
    }
}
