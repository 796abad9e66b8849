/*
 * Checks each history request and hands it to the history service from LCPacketManagerFactory,
 * which does the server work. The checks are network and login, a chat type, a non-empty id, and a
 * valid user name for chats that are not groups. Failures come back as LCException with an LCError
 * code. No state is kept.
 */
package com.selrilin.sdk.manager.managerimpl;

import android.text.TextUtils;

import com.evrerel.ercs.tech.net.grpc.entity.LCError;
import com.evrerel.ercs.tech.net.grpc.entity.LCException;
import com.selrilin.sdk.chat.bean.LCMessage;
import com.selrilin.sdk.chat.core.launcher.impl.LCPacketManagerFactory;
import com.selrilin.sdk.chat.utils.BaseVerifyUtils;
import com.selrilin.sdk.manager.imanager.ILCHistoryManager;

import java.util.List;

/**
 * History of a conversation on the server. A session id made of digits is an account (one-to-one
 * chat); any other is a group uri.
 */
class LCHistoryManager extends LCBaseManager implements ILCHistoryManager {

    private LCHistoryManager() {
    }

    @Override
    public void deleteMessage(LCMessage.ChatType chatType, String sessionid, List<Long> seqrange) throws LCException {
        check(chatType, sessionid);
        // A delete needs at least one sequence number; null and empty both fail.
        if (seqrange == null || seqrange.isEmpty()) {
            throw new LCException(LCError.COMMON_CONTENT_NULL);
        }
        LCPacketManagerFactory.getHmsService().deleteMessage(chatType, sessionid, seqrange);
    }

    @Override
    public void deleteAllSessionMessage(String sessionid) throws LCException {
        // The type follows the id: "12345" is a one-to-one chat, and anything with a non-digit is
        // a group. A null id falls to GroupChat and is then rejected by check.
        LCMessage.ChatType chatType = sessionid != null && TextUtils.isDigitsOnly(sessionid)
                ? LCMessage.ChatType.Chat : LCMessage.ChatType.GroupChat;
        check(chatType, sessionid);
        LCPacketManagerFactory.getHmsService().deleteAllSession(chatType, sessionid);
    }

    /** Up to getHisMsgCount messages older than maxSeq (0: the newest), oldest first. */
    @Override
    public List<LCMessage> getHistoryMessage(LCMessage.ChatType type, String targetId, long maxSeq, int getHisMsgCount) throws LCException {
        check(type, targetId);
        // Zero or a negative count is rejected before any request is made.
        if (getHisMsgCount <= 0) {
            throw new LCException(LCError.COMMON_CONTENT_NULL);
        }
        return LCPacketManagerFactory.getHmsService().getHmsMessage(type, targetId, maxSeq, getHisMsgCount);
    }

    private static void check(LCMessage.ChatType chatType, String id) throws LCException {
        // Runs first, so a call made offline or logged out fails before the arguments are looked
        // at.
        BaseVerifyUtils.checkNetworkAndLoginFlag();
        if (chatType == null || TextUtils.isEmpty(id)) {
            throw new LCException(LCError.COMMON_CONTENT_NULL);
        }
        // Group uris skip the user-name check; every other chat type must carry a valid user name.
        if (chatType != LCMessage.ChatType.GroupChat && !BaseVerifyUtils.checkUserName(id)) {
            throw new LCException(LCError.ACCOUNT_USERNAME_ILLEGAL);
        }
    }

    @Override
    public void onDestroy() {
    }
}
