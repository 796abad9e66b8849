/*
 * Turns an outgoing LCMessage into the envelope the server takes. buildUnaryRequest chooses the
 * group or one-to-one request from the chat type, fills the sender and nick from the global login
 * storage, and puts in the body encoded by buildContent. Only GroupChat takes the group path;
 * every other chat type, including a null one, is sent one-to-one. buildContent tests the body's
 * class in a fixed order and maps each field to its protobuf message, turning null strings into
 * empty ones.
 */
package com.selrilin.sdk.chat.core.builder;

import com.cmcc.selrilin.proto.common.Msg;
import com.cmcc.selrilin.proto.outer.Chat;
import com.cmcc.selrilin.proto.outer.Connector;
import com.cmcc.selrilin.proto.outer.Group;
import com.evrerel.ercs.tech.net.grpc.builder.ILCBuilder;
import com.evrerel.ercs.tech.net.grpc.builder.LCDirector;
import com.evrerel.ercs.tech.net.grpc.entity.LCChatConfig;
import com.google.protobuf.ByteString;
import com.selrilin.sdk.chat.bean.LCATMessageBody;
import com.selrilin.sdk.chat.bean.LCAudioMessageBody;
import com.selrilin.sdk.chat.bean.LCImageMessageBody;
import com.selrilin.sdk.chat.bean.LCLocationMessageBody;
import com.selrilin.sdk.chat.bean.LCMessage;
import com.selrilin.sdk.chat.bean.LCMessageBody;
import com.selrilin.sdk.chat.bean.LCReadReceiptMessageBody;
import com.selrilin.sdk.chat.bean.LCTextMessageBody;
import com.selrilin.sdk.chat.bean.LCVideoMessageBody;

/**
 * Builds the send request of an outgoing message: a one-to-one message goes to selrilin-chat
 * "chat", a group message to selrilin-group "sendGroupMessage". The body is encoded by its content
 * type; file bodies carry the links their upload gave.
 */
public class MessageBuilderImpl implements ILCBuilder {
    private final LCMessage message;

    public MessageBuilderImpl(LCMessage message) {
        this.message = message;
    }

    @Override
    public Connector.UnaryRequest buildUnaryRequest() {
        LCChatConfig.LCChatGlobalStorage storage = LCChatConfig.LCChatGlobalStorage.getInstance();
        // The content type is the entity's stored int, passed on raw through
        // setMsgContentTypeValue; it is not read from the body.
        int contentType = message.LCMessageEntity().getContentType();
        // Built once for both branches; a null body gives empty bytes.
        ByteString data = buildContent(message.LCMessageBody());
        ByteString payload;
        String service;
        String method;
        // chatType() is null for an unknown stored number, and that case falls to the one-to-one
        // branch.
        if (message.chatType() == LCMessage.ChatType.GroupChat) {
            service = "selrilin-group";
            method = "sendGroupMessage";
            // For a group the recipient is the group uri, kept as a string.
            payload = Group.GroupMessageRequest.newBuilder()
                    .setFromUserId(storage.getLoginedUserId())
                    .setFromNick(storage.getLoginUserName())
                    .setUri(message.getTo())
                    .setMsgContentTypeValue(contentType)
                    .setData(data)
                    .setMsgId(message.getMsgId())
                    .setCorpId(message.LCMessageEntity().getCorpId())
                    .setIsJimao(message.LCMessageEntity().getJiMao())
                    .setApp(LCDirector.APP_NAME)
                    .build().toByteString();
        } else {
            service = "selrilin-chat";
            method = "chat";
            // Here to must be a decimal user id: Long.parseLong throws NumberFormatException
            // otherwise, for example for a group uri sent with a non-group chat type.
            payload = Chat.ChatMessageRequest.newBuilder()
                    .setFromUserId(storage.getLoginedUserId())
                    .setFromNick(storage.getLoginUserName())
                    .setToUserId(Long.parseLong(message.getTo()))
                    .setMsgContentTypeValue(contentType)
                    .setData(data)
                    .setMsgId(message.getMsgId())
                    .setCorpId(message.LCMessageEntity().getCorpId())
                    .setIsJimao(message.LCMessageEntity().getJiMao())
                    .setApp(LCDirector.APP_NAME)
                    .build().toByteString();
        }
        return Connector.UnaryRequest.newBuilder().setServiceName(service).setMethodName(method).setData(payload).build();
    }

    /** The encoded body; a body of no known type is sent empty. */
    static ByteString buildContent(LCMessageBody body) {
        // The checks run in this order and the first class that matches wins. The text must not be
        // null, because it is not passed through str like the file fields.
        if (body instanceof LCTextMessageBody) {
            return Msg.TextMessage.newBuilder().setText(((LCTextMessageBody) body).getMessageContent()).build().toByteString();
        }
        if (body instanceof LCATMessageBody) {
            LCATMessageBody at = (LCATMessageBody) body;
            return Msg.AtMessage.newBuilder().setText(at.getText()).addAllAtMember(at.getAt_members()).build().toByteString();
        }
        if (body instanceof LCImageMessageBody) {
            LCImageMessageBody img = (LCImageMessageBody) body;
            // Links and the file name go through str because protobuf string setters reject null,
            // so unset links go out as empty strings.
            return Msg.ImageMessage.newBuilder().setIsOrigin(img.isOrigin()).setOriginLink(str(img.getOriginalUri()))
                    .setBigLink(str(img.getLargeUri())).setMiddleLink(str(img.getMiddleUri())).setSmallLink(str(img.getSmallUri()))
                    .setFileName(str(img.getFileName())).setFileLength(img.getFileLength())
                    .setSmallWidth(img.getSmall_width()).setSmallHeight(img.getSmall_height())
                    .setMiddleWidth(img.getMiddle_width()).setMiddleHeight(img.getMiddle_height()).build().toByteString();
        }
        if (body instanceof LCAudioMessageBody) {
            LCAudioMessageBody audio = (LCAudioMessageBody) body;
            return Msg.AudioMessage.newBuilder().setFileName(str(audio.getFileName())).setAudioLink(str(audio.getOriginalUri()))
                    .setFileLength(audio.getFileLength()).setDuration(audio.getDuration()).build().toByteString();
        }
        if (body instanceof LCVideoMessageBody) {
            LCVideoMessageBody video = (LCVideoMessageBody) body;
            return Msg.VideoMessage.newBuilder().setFileName(str(video.getFileName())).setVideoLink(str(video.getOriginalUri()))
                    .setVideoScreenShortLink(str(video.getThumbnailUrl())).setFileLength(video.getFileLength())
                    .setDuration(video.getDuration()).setWidth(video.getWidth()).setHeight(video.getHeight()).build().toByteString();
        }
        if (body instanceof LCLocationMessageBody) {
            LCLocationMessageBody loc = (LCLocationMessageBody) body;
            return Msg.LocationMessage.newBuilder().setFileName(str(loc.getFileName())).setOriginLink(str(loc.getOriginalUri()))
                    .setFileLength(loc.getFileLength()).setWidth(loc.getWidth()).setHeight(loc.getHeight())
                    .setLocationAddress(str(loc.getAddress())).setLongitude(loc.getLongitude()).setLatitude(loc.getLatitude())
                    .setLocationDesc(str(loc.getLocation_desc())).build().toByteString();
        }
        // A read-receipt body whose contentType is anything but READ_RECEIPT, for example RETRACT,
        // fails this test and is sent empty.
        if (body instanceof LCReadReceiptMessageBody && body.getContentType() == LCMessage.ContentType.READ_RECEIPT) {
            // The id is sent as the receipt guid, so it must parse as a long; a non-numeric id
            // throws NumberFormatException.
            return Msg.ReadReceiptMessage.newBuilder().setReceiptGuid(Long.parseLong(((LCReadReceiptMessageBody) body).getMessageId()))
                    .build().toByteString();
        }
        // Every other body, including null, goes out as zero bytes, while the envelope still
        // carries the entity's content type.
        return ByteString.EMPTY;
    }

    /**
     * Maps null to the empty string, the protobuf default for strings.
     */
    private static String str(String s) {
        return s == null ? "" : s;
    }
}
