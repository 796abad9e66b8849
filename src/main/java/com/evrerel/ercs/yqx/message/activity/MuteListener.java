/*
 * Handles the mute switch of ChatDetailActivity. It makes sure the chat has a conversation, then
 * stores the new mute flag in the notification record keyed by that conversation's recipient
 * address. It then posts a conversation update and a mute-change event on the EventBus.
 */
package com.evrerel.ercs.yqx.message.activity;

import android.widget.CompoundButton;

import com.evrerel.ercs.tech.db.bean.Notification;
import com.evrerel.ercs.biz.chat.daohelper.NotificationDaoHelper;
import com.evrerel.ercs.biz.chat.event.ConvChangeEvent;
import com.evrerel.ercs.yqx.app.event.message.GroupOperateEvent;
import com.evrerel.ercs.yqx.message.utils.MsgUtils;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

/**
 * 消息免打扰开关
 */
class MuteListener implements CompoundButton.OnCheckedChangeListener{

    final ChatDetailActivity activity;

    MuteListener(ChatDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
        // Must run first, because the conversation's recipient address keys the notification
        // record below.
        activity.checkConversation();
        if(arg1){
            MobclickAgent.onEvent(activity, "MessageEnableMute");
            Notification notification = MsgUtils.createNotificationIfNotExits(activity.conversation.getRecipient_address());
            // 1 marks the chat as muted; initViews treats any non-zero value as checked.
            notification.set_notify(1);

            NotificationDaoHelper.getInstance().updateData(notification);
            // Both branches post the same two events; only the stored flag differs.
            ConvChangeEvent event1 = new ConvChangeEvent(ConvChangeEvent.TYPE_UPDATE);
            EventBus.getDefault().post(event1);

            GroupOperateEvent event = new GroupOperateEvent("", GroupOperateEvent.CONV_MUTE_CHANGE, "");
            EventBus.getDefault().post(event);
        }else{
            MobclickAgent.onEvent(activity, "MessageDisableMute");
            Notification notification = MsgUtils.createNotificationIfNotExits(activity.conversation.getRecipient_address());
            notification.set_notify(0);
            NotificationDaoHelper.getInstance().updateData(notification);
            ConvChangeEvent event1 = new ConvChangeEvent(ConvChangeEvent.TYPE_UPDATE);
            EventBus.getDefault().post(event1);

            GroupOperateEvent event = new GroupOperateEvent("", GroupOperateEvent.CONV_MUTE_CHANGE, "");
            EventBus.getDefault().post(event);
        }
    }
}
