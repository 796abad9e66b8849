/*
 * Callback through which the SDK delivers each received batch of chat messages.
 */
package com.selrilin.sdk;

import com.selrilin.sdk.chat.bean.LCMessage;

import java.util.List;

/**
 * Gets the chat messages each pull brings in, in the order the server sent them.
 */
public interface LCMessageListener {
    /**
     * Called once per pull, with the whole batch in a single list.
     */
    void onReceivedChatMessage(List<LCMessage> messages);
}
