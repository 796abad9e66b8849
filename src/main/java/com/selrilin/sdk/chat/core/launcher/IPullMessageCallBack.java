package com.selrilin.sdk.chat.core.launcher;

/**
 * 消息拉取回调
 */
public interface IPullMessageCallBack {
    /**
     * recOrSend picks the receive (true) or the send (false) direction.
     */
    void pullAllMessage(boolean recOrSend);
    void pullCompleted(boolean recOrSend, boolean completed);
    void cancelPullTimer(boolean recOrSend);
    void synSendGuid();
}
