package com.selrilin.sdk.chat.core.launcher;

/**
 * 消息拉取回调
 */
public interface IPullMessageCallBack {
    /**
     * fromPushNotify tells whether a push notification triggered the pull.
     */
    void pullAllMessage(boolean fromPushNotify);
    void pullCompleted(boolean success, boolean allPullFailed);
    void cancelPullTimer(boolean b);
    void synSendGuid();
}
