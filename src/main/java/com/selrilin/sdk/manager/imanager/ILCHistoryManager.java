/*
 * Declares message-history calls: deleting listed sequence values in one session, clearing a whole
 * session, and fetching messages back from a maximum sequence, each throwing LCException on
 * failure.
 */
package com.selrilin.sdk.manager.imanager;

import com.evrerel.ercs.tech.net.grpc.entity.LCException;
import com.selrilin.sdk.chat.bean.LCMessage;

import java.util.List;

public interface ILCHistoryManager {

    void deleteMessage(LCMessage.ChatType chatType, String sessionid, List<Long> seqrange) throws LCException;

    void deleteAllSessionMessage(String sessionid) throws LCException;

    List<LCMessage> getHistoryMessage(LCMessage.ChatType type, String targetId, long maxSeq, int getHisMsgCount) throws LCException;
}
