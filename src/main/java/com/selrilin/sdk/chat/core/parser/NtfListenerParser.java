/*
 * Settles the state of a sent chat message from its unary reply. A null reply, or a payload that
 * does not decode, marks the message failed. Otherwise parseChatResponse reads the decoded
 * ChatMessageResponse. A non-OK return code marks failure, may record a remaining count, and
 * reports through DispatchController.onError. An OK code stores the server guid on the entity,
 * marks success, fires onSuccess and saves the guid through UserInfoSP.
 */
package com.selrilin.sdk.chat.core.parser;

import com.cmcc.selrilin.proto.common.ErrorCode;
import com.cmcc.selrilin.proto.outer.Chat;
import com.cmcc.selrilin.proto.outer.Connector;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.net.grpc.entity.LCError;
import com.evrerel.ercs.tech.net.grpc.utils.UserInfoSP;
import com.google.protobuf.InvalidProtocolBufferException;
import com.selrilin.sdk.chat.bean.LCMessage;
import com.selrilin.sdk.common.DispatchController;

public class NtfListenerParser {

    private static MyLogger Logger = MyLogger.getLogger(NtfListenerParser.class.getName());


    /**
     * Takes the message that was sent and the reply received for it, and updates the same message
     * object in place.
     */
    public static void parseSendMessageResponse(LCMessage message, Connector.UnaryResponse response) {
        //无响应时设置消息状态为失败
        if (response == null) {
            // With no reply only the status changes; no error callback is dispatched in this
            // branch, unlike the decode-failure path below.
            message.LCMessageEntity().setStatus(LCMessage.Status.MSG_SEND_FAIL.value());
        } else {
            try {
                // The reply's data bytes hold a serialized ChatMessageResponse; bytes that do not
                // parse as one jump to the catch block.
                Chat.ChatMessageResponse chatResponse = Chat.ChatMessageResponse.parseFrom
                        (response.getData());
                parseChatResponse(message, chatResponse);
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
                //添加消息异常回调
                DispatchController.getInstance().onError(message, LCError.MESSAGE_PARSE_ERROR
                        .getValue(), LCError.MESSAGE_PARSE_ERROR.getDesc());
                //设置消息状态为失败
                message.LCMessageEntity().setStatus(LCMessage.Status.MSG_SEND_FAIL.value());
            }
        }
    }

    /**
     * Decides success or failure only from the return code inside the decoded chat response, not
     * from the outer unary reply.
     */
    private static void parseChatResponse(LCMessage message, Chat.ChatMessageResponse
            chatResponse) {
        // The enum compare detects any failure, while the raw numeric value from getRetValue is
        // what gets checked and passed to onError.
        if (chatResponse.getRet() != ErrorCode.EErrorCode.OK) {
            //设置消息状态为失败
            message.LCMessageEntity().setStatus(LCMessage.Status.MSG_SEND_FAIL.value());
            //这两种错误码时记录剩余数量
            if (chatResponse.getRetValue() == 1441 || chatResponse.getRetValue() == 1009) {
                // Only for these two raw codes is the left-count string parsed; an empty or
                // non-numeric string makes Integer.parseInt throw NumberFormatException.
                message.setJimao_left_num(Integer.parseInt(chatResponse
                        .getJimaoLeftNum()));
            }
            //添加消息异常回调
            DispatchController.getInstance().onError(
                    message,
                    chatResponse.getRetValue(),
                    chatResponse.getRet().toString());
        } else {
            //设置guid
            message.LCMessageEntity().setGuid(chatResponse.getGuid());
            //设置消息状态为发送成功
            message.LCMessageEntity().setStatus(LCMessage.Status.MSG_SEND_SUCCESS.value());
            //添加消息发送成功回调
            DispatchController.getInstance().onSuccess(message);
            //将guid保持到sp
            UserInfoSP.putGuid(false,chatResponse.getGuid());
        }

    }
}
