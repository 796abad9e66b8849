/*
 * Declares three history-message calls, each taking a chat type and a chat id and able to throw
 * LCException: a guid-and-count lookup that returns LCMessage lists, guid-list deletion, and
 * whole-session deletion.
 */
package com.selrilin.sdk.chat.core.launcher;

import com.evrerel.ercs.tech.net.grpc.entity.LCException;
import com.selrilin.sdk.chat.bean.LCMessage;

import java.util.List;

public interface IHmsCmdService {
    List<LCMessage> getHmsMessage(LCMessage.ChatType chatType, String chatId, long beginGuid, int needCount) throws LCException;

    void deleteMessage(LCMessage.ChatType chatType, String chatId, List<Long> msgGuids) throws LCException;

    void deleteAllSession(LCMessage.ChatType chatType, String chatId) throws LCException;
}
