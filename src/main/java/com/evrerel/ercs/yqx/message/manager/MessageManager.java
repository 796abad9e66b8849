/*
 * Lazily created single instance that holds no state and only hands out the shared MessageSender
 * and MessageReceiver from their own getInstance calls.
 */
package com.evrerel.ercs.yqx.message.manager;

import com.evrerel.ercs.yqx.message.service.MessageReceiver;
import com.evrerel.ercs.yqx.message.service.MessageSender;

public class MessageManager {
    private static MessageManager mMessageManager;


    private MessageManager() {

    }

    /**
     * The second null check under the lock keeps concurrent first calls from creating two
     * instances.
     */
    public static MessageManager getInstance() {
        if (mMessageManager == null) {
            synchronized (MessageManager.class) {
                if (mMessageManager == null) {
                    mMessageManager = new MessageManager();
                }
            }
        }
        return mMessageManager;
    }


    public MessageSender getMessageSender() {
        return MessageSender.getInstance();
    }


    public MessageReceiver getMessageReceiver() {
        return MessageReceiver.getInstance();
    }

}
