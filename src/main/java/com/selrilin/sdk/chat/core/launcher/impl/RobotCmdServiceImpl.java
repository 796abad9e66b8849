/*
 * Asks the server for an automatic robot reply to a text message and turns the answer into a local
 * received message. getRobotReply builds an autoReply request from the message text, sends it as a
 * unary gRPC call, and checks both the outer and the inner return code. It then passes the decoded
 * AutoReplyResponse to parseRobotResponse. parseRobotResponse picks a payload type by robot class
 * and stores it as JSON in the extra field of an entity from newRobotMessageEntity.
 */
package com.selrilin.sdk.chat.core.launcher.impl;

import com.cmcc.selrilin.proto.common.ErrorCode;
import com.cmcc.selrilin.proto.outer.Connector;
import com.cmcc.selrilin.proto.outer.Robot;
import com.evrerel.ercs.tech.net.grpc.LCGrpcClient;
import com.evrerel.ercs.tech.net.grpc.builder.ILCBuilder;
import com.evrerel.ercs.tech.net.grpc.entity.LCChatConfig;
import com.evrerel.ercs.tech.net.grpc.entity.LCError;
import com.evrerel.ercs.tech.net.grpc.entity.LCException;
import com.evrerel.ercs.tech.net.grpc.utils.CommonUtils;
import com.google.protobuf.InvalidProtocolBufferException;
import com.selrilin.sdk.chat.bean.LCMessage;
import com.selrilin.sdk.chat.bean.LCTextMessageBody;
import com.selrilin.sdk.chat.core.builder.RobotBuilderImpl;
import com.selrilin.sdk.chat.core.launcher.IRobotCmdService;
import com.selrilin.sdk.database.entity.MessageEntity;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RobotCmdServiceImpl implements IRobotCmdService {
    @Override
    public LCMessage getRobotReply(LCMessage message) throws LCException{
        LCMessage messageResult = null;
        ILCBuilder builder = new RobotBuilderImpl("autoReply", ((LCTextMessageBody)message.LCMessageBody()).getMessageContent());
        Connector.UnaryResponse response = LCGrpcClient.getInstance().sendUnaryRequest(builder.buildUnaryRequest());
        if (response.getRet() != ErrorCode.EErrorCode.OK){
            ErrorCode.EErrorCode error = response.getRet();
            throw new LCException(error.getNumber(), error.name());
        }
        try {
            Robot.AutoReplyResponse autoReplyResponse = Robot.AutoReplyResponse.parseFrom(response.getData());
            if (autoReplyResponse == null){
                return null;
            }
            if (autoReplyResponse.getRet() != ErrorCode.EErrorCode.OK){
                throw new LCException(autoReplyResponse.getRet().getNumber(), autoReplyResponse.toString());
            }
            messageResult = parseRobotResponse(autoReplyResponse);
            // The input message is marked sent only after a reply is decoded. This happens even
            // when parseRobotResponse returns null for an unhandled class.
            message.LCMessageEntity().setStatus(LCMessage.Status.MSG_SEND_SUCCESS.value());
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
            throw new LCException(LCError.GROUP_PARSE_ERROR.getValue(), LCError.GROUP_PARSE_ERROR.getDesc());
        }
        return  messageResult;
    }

    /**
     * Each handled class parses its own payload from the response data and sets a content type:
     * text 14, link 15, news 16, cookbook 17. Any other class leaves the result null. So does a
     * JSON or protobuf failure, which is only printed, so callers must handle null.
     */
    public LCMessage parseRobotResponse(Robot.AutoReplyResponse autoReplyResponse) {
        LCMessage message = null;
        Robot.ERobotClass robotClass = autoReplyResponse.getRobotClass();
        try {
            switch (robotClass) {
                case CLASS_TEXT:
                    MessageEntity messageEntity = newRobotMessageEntity();
                    Robot.ClassTextData classTextData = Robot.ClassTextData.parseFrom(autoReplyResponse.getData());
                    messageEntity.setContentType(14);
                    JSONObject jsonObjectText = new JSONObject();
                    // The text reply's extra holds a single object with a "text" key.
                    jsonObjectText.put("text", classTextData.getText());
                    messageEntity.setExtra(jsonObjectText.toString());
                    message = new LCMessage(messageEntity);
                    break;
                case CLASS_LINK:
                    MessageEntity linkMessageEntity = newRobotMessageEntity();
                    Robot.ClassLinkData classLinkData = Robot.ClassLinkData.parseFrom(autoReplyResponse.getData());
                    linkMessageEntity.setContentType(15);
                    JSONObject jsonObjectLink = new JSONObject();
                    // The link reply's extra holds the URL under "detailUrl" next to "text".
                    jsonObjectLink.put("detailUrl", classLinkData.getUrl());
                    jsonObjectLink.put("text", classLinkData.getText());
                    linkMessageEntity.setExtra(jsonObjectLink.toString());
                    message = new LCMessage(linkMessageEntity);
                    break;
                case CLASS_NEWS:
                    Robot.ClassNewsData classNewsData = Robot.ClassNewsData.parseFrom(autoReplyResponse.getData());
                    List<Robot.Article> articleList = classNewsData.getArticleList();
                    JSONArray jsonArrayNews = new JSONArray();
                    MessageEntity newsMessageEntity = newRobotMessageEntity();
                    // Each article becomes one object, and each object repeats the shared
                    // top-level text. For example, two articles give an array of two objects with
                    // the same "text" value, and an empty list gives "[]".
                    for (Robot.Article article : articleList) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("article", article.getArticle());
                        jsonObject.put("source", article.getSource());
                        jsonObject.put("icon", article.getIcon());
                        jsonObject.put("detailUrl", article.getDetailurl());
                        jsonObject.put("text", classNewsData.getText());
                        jsonArrayNews.put(jsonObject);
                    }
                    newsMessageEntity.setExtra(jsonArrayNews.toString());
                    newsMessageEntity.setContentType(16);
                    message = new LCMessage(newsMessageEntity);
                    break;
                case CLASS_COOK_BOOK:
                    Robot.ClassCookBookData classCookBookData = Robot.ClassCookBookData.parseFrom(autoReplyResponse.getData());
                    List<Robot.CookBook> cookBooks = classCookBookData.getArticleList();
                    MessageEntity cookMessageEntity = newRobotMessageEntity();
                    JSONArray jsonArrayCook = new JSONArray();
                    // Same pattern as news: one object per cookbook entry, each repeating the
                    // shared text.
                    for (Robot.CookBook cookBook : cookBooks) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("name", cookBook.getName());
                        jsonObject.put("info", cookBook.getInfo());
                        jsonObject.put("detailUrl", cookBook.getDetailurl());
                        jsonObject.put("icon", cookBook.getIcon());
                        jsonObject.put("text", classCookBookData.getText());
                        jsonArrayCook.put(jsonObject);
                    }
                    cookMessageEntity.setContentType(17);
                    cookMessageEntity.setExtra(jsonArrayCook.toString());
                    message = new LCMessage(cookMessageEntity);
                    break;

            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return message;
    }

    /**
     * Builds a fresh robot-chat entity from "robot" to the logged-in user, already marked received
     * and stamped with a new id and the current time. The caller fills in the content type and
     * extra.
     */
    public MessageEntity newRobotMessageEntity() {
        MessageEntity messageEntity = new MessageEntity();
        messageEntity.setMsgId(LCMessage.nextID());
        messageEntity.setChatType(LCMessage.ChatType.RobotChat.value());
        messageEntity.setFrom("robot");
        messageEntity.setFromNick("robot");
        messageEntity.setTo(LCChatConfig.LCChatGlobalStorage.getInstance().getLoginUserName());
        messageEntity.setSendOrRecv(LCMessage.Direct.RECEIVE.value());
        messageEntity.setStatus(LCMessage.Status.MSG_RECEIVED.value());
        messageEntity.setCreateTime(CommonUtils.getCurrentTime());
        return messageEntity;
    }
}
