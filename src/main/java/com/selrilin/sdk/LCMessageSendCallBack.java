/*
 * Callbacks that report how sending an LCMessage ends: success, progress or error.
 */
package com.selrilin.sdk;

import com.selrilin.sdk.chat.bean.LCMessage;

/**
 * Outcome of sending a message: success carries the server's guid on the message; an error carries
 * the server's or the SDK's code.
 */
public interface LCMessageSendCallBack {
    void onSuccess(LCMessage message);

    /**
     * Reports intermediate progress of the send; the final outcome comes through onSuccess or
     * onError.
     */
    void onProgress(LCMessage message, int progress);

    void onError(LCMessage message, int code, String errorString);
}
