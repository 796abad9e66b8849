/*
 * Sends a line of text to the robot and returns its reply as an LCMessage. It first checks the
 * stored login flag and the device network state. It then builds a RobotChat text message
 * addressed to "robot", stamps the current time, marks it as sending and copies the text into a
 * MediaEntity. It passes the message to the robot service from LCPacketManagerFactory.
 */
package com.selrilin.sdk.manager.managerimpl;

import com.evrerel.ercs.tech.net.grpc.entity.LCError;
import com.evrerel.ercs.tech.net.grpc.entity.LCException;
import com.evrerel.ercs.tech.net.grpc.utils.CommonUtils;
import com.evrerel.ercs.tech.net.grpc.utils.LCNetworkUtil;
import com.evrerel.ercs.tech.net.grpc.utils.UserInfoSP;
import com.selrilin.sdk.chat.bean.LCMessage;
import com.selrilin.sdk.chat.bean.LCMessageBody;
import com.selrilin.sdk.chat.bean.LCTextMessageBody;
import com.selrilin.sdk.chat.core.launcher.impl.LCPacketManagerFactory;
import com.selrilin.sdk.database.entity.MediaEntity;
import com.selrilin.sdk.manager.imanager.ILCRobotManager;

public class LCRobotManager extends LCBaseManager implements ILCRobotManager {

    @Override
    public LCMessage getRobotReply(String content) throws LCException {
        if (!UserInfoSP.getBoolean("login_flag")) {
            throw new LCException(LCError.COMMON_NOT_LOGIN_ERROR.getValue(), LCError.COMMON_NOT_LOGIN_ERROR.getDesc());
        }
        if (!LCNetworkUtil.isNetworkConnected(LCClient.getInstance().getContext())) {
            throw new LCException(LCError.COMMON_NETWORK_DISCONNECTED);
        }
        // Null content returns null without a request, while the checks above have already run.
        if (content == null) {
            return null;
        }
        LCMessageBody lcMessageBody = LCMessageBody.createTxtMessageBody(content);
        // The robot chat uses the fixed target "robot" with 0L as its last argument.
        LCMessage message = LCMessage.initMessageWithBody(lcMessageBody, LCMessage.ChatType.RobotChat, "robot", 0L);
        message.LCMessageEntity().setCreateTime(CommonUtils.getCurrentTime());
        message.LCMessageEntity().setStatus(LCMessage.Status.MSG_SEND_PROGRESS.value());
        MediaEntity mediaEntity = new MediaEntity();
        mediaEntity.setContent(((LCTextMessageBody) message.LCMessageBody()).getMessageContent());
        message.LCMessageEntity().setMediaEntity(mediaEntity);
        // The reply is returned exactly as the robot service gives it.
        LCMessage lcMessage = LCPacketManagerFactory.getRobotService().getRobotReply(message);
        return lcMessage;

    }

    @Override
    public void onDestroy() {

    }


}
