/*
 * Hands out the shared message sender and receiver through one lazily made instance. That instance
 * keeps the context from its first getInstance call and passes it to the receiver.
 */
package com.evrerel.ercs.biz.chat.manager;

import android.content.Context;

import com.evrerel.ercs.biz.chat.service.MessageReceiver;
import com.evrerel.ercs.biz.chat.service.MessageSender;

public class MessageManager {

    private static MessageManager mMessageManager;
    private Context context;

    private MessageManager(Context context){
        this.context = context;
    }

    /**
     * Unlike GroupManager, later calls ignore their context argument.
     */
    public static MessageManager getInstance(Context context){
        if (mMessageManager == null){
            synchronized (MessageManager.class){
                if (mMessageManager == null){
                    mMessageManager = new MessageManager(context);
                }
            }
        }
        return mMessageManager;
    }

    public MessageSender getMessageSender(){
        return MessageSender.getInstance();

    }

    public MessageReceiver getMessageReceiver(){
        return MessageReceiver.getInstance(context);
    }

}
