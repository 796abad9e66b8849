/*
 * Declares a single call that sends the user's text and returns the reply as an LCMessage,
 * throwing LCException on failure.
 */
package com.selrilin.sdk.manager.imanager;

import com.evrerel.ercs.tech.net.grpc.entity.LCException;
import com.selrilin.sdk.chat.bean.LCMessage;

public interface ILCRobotManager {

    /**
     * 机器人智能回复
     * <p>
     * content:string:用户发送的消息
     */
    LCMessage getRobotReply(String content) throws LCException;
}
