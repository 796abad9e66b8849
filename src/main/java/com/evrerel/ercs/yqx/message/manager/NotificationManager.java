/*
 * Builds and posts the app's status-bar notifications through one lazily created shared instance,
 * and remembers which task notifications it has posted. Each show method builds a platform
 * notification and wraps a broadcast Intent. All of these Intents share one action, and the
 * notification_type extra tells the receiver what was tapped: 0 task, 2 single chat, 3 group chat,
 * 4 new member, 5 group team, 6 conference, 8 app message. Each kind has its own rule for the
 * notification id, and posting again under an id replaces the earlier entry. Task ids are kept in
 * a list so clearTaskNotification can cancel them together. Every other kind is cancelled by
 * recomputing its fixed or derived id.
 */
package com.evrerel.ercs.yqx.message.manager;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.app.RCSApp;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.db.bean.Conversation;
import com.evrerel.ercs.tech.db.bean.Dynamic;
import com.evrerel.ercs.tech.db.bean.GroupEQ;
import com.evrerel.ercs.tech.db.bean.Task;
import com.evrerel.ercs.biz.contact.daohelper.ContactDaoHelper;
import com.evrerel.ercs.biz.contact.daohelper.GroupDaoHelper;
import com.evrerel.ercs.biz.chat.daohelper.MessageDaoHelper;
import com.evrerel.ercs.tech.util.image.BitmapUtil;
import com.evrerel.ercs.yqx.main.manager.AccountManager;
import com.evrerel.ercs.yqx.message.utils.MsgUtils;
import com.evrerel.ercs.biz.todo.adapter.TaskTabAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建通知栏的管理类
 */
public class NotificationManager {
    /**
     * Ids of the task notifications posted since the last clear, in posting order. The last
     * entry's id is the base for numbering the next task notification.
     */
    private List<NotifItem> notifItemList = new ArrayList<NotificationManager.NotifItem>();

    /**
     * Shared instance, created on the first getInstance call and kept for the life of the process.
     */
    private static NotificationManager mNotificationManager;

    private NotificationManager() {

    }

    public static NotificationManager getInstance() {
        // Double-checked creation: the lock is taken only while the instance is still null. The
        // second check inside the lock stops two threads that both saw null from each creating an
        // instance.
        if (mNotificationManager == null) {
            synchronized (NotificationManager.class) {
                if (mNotificationManager == null) {
                    mNotificationManager = new NotificationManager();
                }
            }
        }

        return mNotificationManager;
    }

    /**
     * Cancels every task notification posted since the last clear and forgets them, so the next
     * showTaskNotification starts numbering at 1000 again. Chat, conference, mail and app
     * notifications are untouched, because their ids never enter the list.
     */
    public void clearTaskNotification() {
        android.app.NotificationManager notificationManager = (android.app.NotificationManager) RCSApp.getInstance()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        for (NotifItem notifItem : notifItemList) {
            notificationManager.cancel(notifItem.notifId);
        }
        // Emptying the list is what resets numbering. Without it, ids would keep climbing and
        // cancelled ids would be cancelled again on the next clear.
        notifItemList.clear();
    }

    /**
     * 待办，发送通知栏,最新变更信息
     *
     * @param task               最新变更的
     * @param currentUpdateSize  变更的数量
     * @param lastestDynamic     最新的变更动态
     */
    public void showTaskNotification(Task task, int currentUpdateSize, Dynamic lastestDynamic) {

        // While the global receive switch is off, nothing is posted and nothing is added to the
        // tracking list.
        if (RCSApp.NOTIFY_RECEVICE) {
            NotifItem notifItem = null;

            // 每次都创建一个新的通知
            if (notifItem == null) {
                notifItem = new NotifItem();
                // Each task notification gets an id one above the last tracked id. With an empty
                // list the first is 1000, then 1001, 1002 and so on, so successive task
                // notifications stack on screen instead of replacing each other.
                notifItem.notifId = notifItemList.size() > 0 ? notifItemList.get(notifItemList.size() - 1).notifId + 1
                        : 1000;
                // The count only shapes the text. With currentUpdateSize 1 there is no prefix;
                // with 3 the text starts with "[3条]", followed by the dynamic's explanation, or by
                // "待办消息" when details are hidden.
                notifItem.size = currentUpdateSize;
                notifItem.changeId = String.valueOf(task.getTaskId());
                notifItemList.add(notifItem);
            }
            // 描述,条数加详情
            String text = new StringBuilder()
                    .append(notifItem.size == 1 ? "" : "[" + notifItem.size + "条]")
                    .append(RCSApp.NOTIFY_SHOW_DETAIL ? TaskTabAdapter.explainDynamic(RCSApp.getInstance(), lastestDynamic)
                            : "待办消息").toString();

            // When details are hidden, the title is the fixed word "待办" instead of the task
            // content, so neither the title nor the text reveals what the task says.
            Notification.Builder builder = new Notification.Builder(RCSApp.getInstance()).setWhen(System.currentTimeMillis())
                    .setLargeIcon(
                            BitmapUtil.drawableToBitmap(RCSApp.getInstance().getResources()
                                    .getDrawable(R.drawable.public_task_notify_big))).setSmallIcon(
                            R.drawable.public_notify_small)
                    .setContentTitle(RCSApp.NOTIFY_SHOW_DETAIL ? task.getContent() : "待办").setContentText(text)
                    .setTicker(text).setOngoing(false).setPriority(Notification.PRIORITY_HIGH);

            // 声音
            int defaults = 0x4;
            // The base bits in defaults are always kept. Sound and vibration are added only when
            // their global switches are on, so with both off only the base bits reach setDefaults.
            if (RCSApp.NOTIFY_VOICE) {
                defaults |= Notification.DEFAULT_SOUND;
            }
            // 震动
            if (RCSApp.NOTIFY_VIBRATE) {
                defaults |= Notification.DEFAULT_VIBRATE;
            }

            builder.setDefaults(defaults);

            // 创建点击通知栏后的意图
            Intent resultIntent = new Intent("com.evrerel.ercs.yqx.receiver_notif_task");
            // The task id and type 0 tell the receiver which task the tap belongs to.
            resultIntent.putExtra("task_id", task.getTaskId());
            resultIntent.putExtra("notification_type", 0);

            // The notification id is the request code, so each task notification keeps its own
            // PendingIntent carrying its own task id.
            PendingIntent resultPendingIntent = PendingIntent.getBroadcast(RCSApp.getInstance(), notifItem.notifId, resultIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(resultPendingIntent);

            android.app.NotificationManager notificationManager = (android.app.NotificationManager) RCSApp.getInstance()
                    .getSystemService(Context.NOTIFICATION_SERVICE);

            // Posting under a new id with no cancel first keeps earlier task notifications
            // visible. Auto-cancel is not set here, so the entry stays after a tap until
            // clearTaskNotification runs or the user dismisses it.
            notificationManager.notify(notifItem.notifId, builder.build());
        }
    }

    /**
     * Posts a conversation notification. Its title is names_text when that is non-empty, otherwise
     * the sender contact's name, or "未知成员" when no contact is found. It uses the same id,
     * conversation id + 105, as showChatNotification and showAdminApproveNotification, so for one
     * conversation each of them replaces the others.
     */
    public void showGroupTeamNotification(Conversation conversation, String names_text) {
        if (RCSApp.NOTIFY_RECEVICE) {
            // The message type string is parsed with Integer.parseInt outside any try, so a
            // non-numeric type throws out of this method. Known types become a bracketed label;
            // other text is cut to 100 characters.
            String message = conversation.getMsg_content();
            // 根据消息类型，组装提示文字

            switch (Integer.parseInt(conversation.getMsg_content_type())) {
                case 2:
                    message = "[语音]";
                    break;
                case -2: {
                    message = "[鸡毛信]";
                    break;
                }
                case 5: {
                    message = "[文件]";
                    break;
                }
                case 1: {
                    message = "[图片]";
                    break;
                }
                case 8: {
                    message = "[图文]";
                    break;
                }
                case 10: {
                    message = "[位置]";
                    break;
                }
                case 12: {
                    String subject = "";
                    // 在这里解析json取到subject
                    try {
                        // Type 12 content is read as JSON. A parse failure, a null result or an
                        // empty subject all leave subject as "", giving just "[链接]". For example,
                        // {"subject":"Weekly"} gives "[链接]Weekly".
                        JSONObject json = JSONObject.parseObject(message);
                        if (TextUtils.isEmpty(json.getString("subject"))) {
                            subject = "";
                        } else {
                            subject = json.getString("subject");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    message = "[链接]" + subject;
                    break;
                }
                // 其他的截取即可
                default: {
                    // Example: a 150-character text keeps characters 0 to 99, while text of 100
                    // characters or fewer passes unchanged.
                    if (message.length() > 100) {
                        message = message.substring(0, 100);
                    }
                    break;
                }
            }
            // 发送者
            Contact contact = ContactDaoHelper.getInstance().getContactByUid(
                    conversation.getRecipient_address().split("_")[0]);
            // The contact is looked up by the part of the recipient address before the first
            // underscore, so "u12_x" looks up "u12". An address with no underscore is used whole.
            String addr = "";
            if (!TextUtils.isEmpty(names_text)){
                addr = names_text;
            }else {
                if (contact == null) {
                    addr = "未知成员";
                } else {
                    addr = contact.getName();
                }
            }

            // With 0 or 1 unread the text is "sender:message"; with 4 unread it becomes
            // "[4条]sender:message". The sender part is also the title.
            String text = "";
            // 一条直接显示详情
            if (conversation.getUnread_count() <= 1) {
                text = new StringBuilder(addr).append(":").append(message).toString();
            } else {
                text = new StringBuilder("[").append(conversation.getUnread_count()).append("条]").append(addr).append(":")
                        .append(message).toString();
            }


            Notification.Builder builder = new Notification.Builder(RCSApp.getInstance()).setWhen(System.currentTimeMillis())
                    .setLargeIcon(
                            BitmapUtil.drawableToBitmap(RCSApp.getInstance().getResources()
                                    .getDrawable(R.drawable.public_msg_notify_big))).setSmallIcon(
                            R.drawable.public_notify_small).setContentText(text)
                    .setContentTitle(addr)
                    .setTicker(text).setOngoing(false)
                    .setAutoCancel(true)
                    .setPriority(Notification.PRIORITY_HIGH);


            // 声音
            int defaults = 0x4;
            if (RCSApp.NOTIFY_VOICE) {
                defaults |= Notification.DEFAULT_SOUND;
            }
            // 震动
            if (RCSApp.NOTIFY_VIBRATE) {
                defaults |= Notification.DEFAULT_VIBRATE;
            }

            builder.setDefaults(defaults);

            // 创建点击通知栏后的意图
            Intent resultIntent = new Intent("com.evrerel.ercs.yqx.receiver_notif_task");
            // Type 5 plus the conversation id lets the receiver open this conversation.
            resultIntent.putExtra("conv_id", conversation.getId());
            resultIntent
                    .putExtra("notification_type", 5);
            // The tap sends a broadcast with this action to whichever receiver handles it, rather
            // than starting an activity directly.
            PendingIntent resultPendingIntent = PendingIntent.getBroadcast(RCSApp.getInstance(), 0, resultIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(resultPendingIntent);
            android.app.NotificationManager notificationManager = (android.app.NotificationManager) RCSApp.getInstance()
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            // Example: conversation id 7 gives notification id 112. The cancel removes any older
            // entry in that slot before the new one is posted.
            notificationManager.cancel(conversation.getId().intValue() + 105);
            notificationManager.notify(conversation.getId().intValue() + 105, builder.build());
        }
    }

    /**
     * Posts a new-member notice in the slot of the given conversation (id + 105), replacing any
     * chat or group-team notice shown for it. The content is shown as is, with no type labels and
     * no 100-character cut.
     */
    public void showAdminApproveNotification(Conversation conversation) {
        if (RCSApp.NOTIFY_RECEVICE) {
            // 一条直接显示详情
            String text = "";
            // With one or no unread item the text is "新成员:content"; with 2 unread it starts
            // "[2条]新成员:".
            if (conversation.getUnread_count() <= 1) {
                text = new StringBuilder("新成员" ).append(":").append(conversation.getMsg_content()).toString();
            } else {
                text = new StringBuilder("[").append(conversation.getUnread_count()).append("条]新成员").append(":")
                        .append(conversation.getMsg_content()).toString();
            }

            Notification.Builder builder = new Notification.Builder(RCSApp.getInstance()).setWhen(System.currentTimeMillis())
                    .setLargeIcon(
                            BitmapUtil.drawableToBitmap(RCSApp.getInstance().getResources()
                                    .getDrawable(R.drawable.public_msg_notify_big))).setSmallIcon(
                            R.drawable.public_notify_small).setContentText(text)
                    .setContentTitle("新成员")
                    .setTicker(text).setOngoing(false)
                    .setAutoCancel(true)
                    .setPriority(Notification.PRIORITY_HIGH);


            // 声音
            int defaults = 0x4;
            if (RCSApp.NOTIFY_VOICE) {
                defaults |= Notification.DEFAULT_SOUND;
            }
            // 震动
            if (RCSApp.NOTIFY_VIBRATE) {
                defaults |= Notification.DEFAULT_VIBRATE;
            }

            builder.setDefaults(defaults);

            // 创建点击通知栏后的意图
            Intent resultIntent = new Intent("com.evrerel.ercs.yqx.receiver_notif_task");
            // Only type 4 is sent, so the receiver gets no conversation id from this notice.
            resultIntent
                    .putExtra("notification_type", 4);
            PendingIntent resultPendingIntent = PendingIntent.getBroadcast(RCSApp.getInstance(), 0, resultIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(resultPendingIntent);
            android.app.NotificationManager notificationManager = (android.app.NotificationManager) RCSApp.getInstance()
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(conversation.getId().intValue() + 105);
            notificationManager.notify(conversation.getId().intValue() + 105, builder.build());
        }
    }

    /**
     * 单聊或群聊消息的通知
     *
     * @param group_id     群 id，单聊时为 null
     * @param mAddress     发送者地址
     * @param content      消息内容
     * @param content_type 消息类型
     */
    public void showChatNotification(String group_id, String mAddress, String content, int content_type) {
        // Any exception thrown inside is caught and dropped, so a failure only means no
        // notification appears and the caller is never told.
        try {
            if (RCSApp.NOTIFY_RECEVICE) {
                com.evrerel.ercs.tech.db.bean.Notification config = null;
                Conversation conversation = null;
                GroupEQ group = null;
                // 区分单聊和群消息
                if (group_id == null) {
                    // Single chat: the notify settings and the conversation are looked up, or
                    // created, by the sender address, with conversation kind 0.
                    config = MsgUtils.createNotificationIfNotExits(mAddress);
                    conversation = MsgUtils.createConvertionIfNoExits(mAddress, 0);
                } else {
                    // Group chat: the settings and conversation are keyed by the group id with
                    // kind 1. The group record supplies the title, and a missing group falls back
                    // to "群消息".
                    config = MsgUtils.createNotificationIfNotExits(group_id);
                    conversation = MsgUtils.createConvertionIfNoExits(group_id, 1);
                    group = GroupDaoHelper.getInstance().getGroupByGroupId(group_id);
                }
                // 消息提醒关闭时，鸡毛信和类型 11 的消息仍要显示
                if (config.get_notify() != 1 || (content_type == -2) || (content_type == 11)) {

                    // This switch differs from showGroupTeamNotification. Type 8 has no label
                    // here, so its content falls into the default 100-character cut.
                    String message = content;
                    // 根据消息类型，组装提示文字
                    switch (content_type) {
                        case 2:
                            message = "[语音]";
                            break;
                        case -2: {
                            message = "[鸡毛信]";
                            break;
                        }
                        case 5: {
                            message = "[文件]";
                            break;
                        }
                        case 1: {
                            message = "[图片]";
                            break;
                        }
                        case 10: {
                            message = "[位置]";
                            break;
                        }
                        case 12: {
                            String subject = "";
                            // 在这里解析json取到subject
                            try {
                                JSONObject json = JSONObject.parseObject(message);
                                if (TextUtils.isEmpty(json.getString("subject"))) {
                                    subject = "";
                                } else {
                                    subject = json.getString("subject");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            message = "[链接]" + subject;
                            break;
                        }
                        // 其他的截取即可
                        default: {
                            if (message.length() > 100) {
                                message = message.substring(0, 100);
                            }
                            break;
                        }
                    }
                    // 发送者
                    Contact contact = ContactDaoHelper.getInstance().getContactByUid(mAddress.split("_")[0]);
                    // When no contact matches the part of the address before the first underscore,
                    // the raw address is shown as the sender.
                    String addr = "";
                    if (contact == null) {
                        addr = mAddress;
                    } else {
                        addr = contact.getName();
                    }

                    // The mention tag is checked only for group chats. The message store is asked
                    // whether this conversation holds a message mentioning the logged-in user's
                    // id.
                    boolean hasAtMe = false;
                    if (group != null) {
                        hasAtMe = MessageDaoHelper.getInstance().getAtMeMessage(conversation.getId(), AccountManager.getInstance().getAccount().getUserId());
                    }
                    String text = "";
                    if (conversation.getUnread_count() <= 1) {
                        // Content is shown only when the global detail switch is on and this
                        // conversation's detail setting is not 1; otherwise the a_new_msg_notify
                        // string replaces it. Example: 3 unread, a mention and details on gives
                        // "[3条][有人@我]sender:message".
                        if (RCSApp.NOTIFY_SHOW_DETAIL && config.get_notify_detail() != 1) {
                            text = new StringBuilder(hasAtMe ? "[有人@我]" : "").append(addr).append(":").append(message).toString();
                        } else {
                            text = new StringBuilder(hasAtMe ? "[有人@我]" : "").append(addr).append(":").append(RCSApp.getInstance().getString(R.string.a_new_msg_notify))
                                    .toString();
                        }
                    } else {
                        if (RCSApp.NOTIFY_SHOW_DETAIL && config.get_notify_detail() != 1) {
                            text = new StringBuilder("[").append(conversation.getUnread_count()).append("条]").append(hasAtMe ? "[有人@我]" : "").append(addr).append(":")
                                    .append(message).toString();
                        } else {
                            text = new StringBuilder("[").append(conversation.getUnread_count()).append("条]").append(hasAtMe ? "[有人@我]" : "").append(addr).append(":")
                                    .append(RCSApp.getInstance().getString(R.string.a_new_msg_notify)).toString();
                        }
                    }


                    Notification.Builder builder = new Notification.Builder(RCSApp.getInstance()).setWhen(System.currentTimeMillis())
                            .setLargeIcon(
                                    BitmapUtil.drawableToBitmap(RCSApp.getInstance().getResources()
                                            .getDrawable(R.drawable.public_msg_notify_big))).setSmallIcon(
                                    R.drawable.public_notify_small).setContentText(text)
                            .setTicker(text).setOngoing(false)
                            .setAutoCancel(true)
                            .setPriority(Notification.PRIORITY_HIGH);

                    // Single chats use the contact name, or the raw address, as the title; group
                    // chats use the group subject.
                    if (group_id == null) {
                        builder.setContentTitle(contact != null ? contact.getName() : mAddress);
                    } else {
                        builder.setContentTitle(group == null ? "群消息" : group.getSubject());
                    }
                    // 声音
                    int defaults = 0x4;
                    if (RCSApp.NOTIFY_VOICE) {
                        defaults |= Notification.DEFAULT_SOUND;
                    }
                    // 震动
                    if (RCSApp.NOTIFY_VIBRATE) {
                        defaults |= Notification.DEFAULT_VIBRATE;
                    }

                    builder.setDefaults(defaults);

                    // 创建点击通知栏后的意图
                    Intent resultIntent = new Intent("com.evrerel.ercs.yqx.receiver_notif_task");
                    resultIntent.putExtra("conv_id", conversation.getId());
                    // Type 2 marks a single chat and type 3 a group chat. Together with conv_id,
                    // this tells the receiver which conversation to open.
                    if (group_id == null)
                        resultIntent.putExtra("notification_type", 2);
                    else
                        resultIntent.putExtra("notification_type", 3);

                    // The request code equals the notification id, so each conversation gets its
                    // own PendingIntent. Its conv_id extra is therefore not overwritten by another
                    // conversation's notification.
                    PendingIntent resultPendingIntent = PendingIntent.getBroadcast(RCSApp.getInstance(), conversation.getId().intValue() + 105, resultIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT);
                    builder.setContentIntent(resultPendingIntent);

                    android.app.NotificationManager notificationManager = (android.app.NotificationManager) RCSApp.getInstance()
                            .getSystemService(Context.NOTIFICATION_SERVICE);
                    // Cancelling and then notifying under conversation id + 105 keeps one entry
                    // per conversation, with the newest message replacing the last.
                    notificationManager.cancel(conversation.getId().intValue() + 105);
                    notificationManager.notify(conversation.getId().intValue() + 105, builder.build());
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Posts the fixed conference notice under id 101. It ignores the global receive, sound and
     * vibration switches. FLAG_NO_CLEAR and auto-cancel off keep it until
     * clearConferenceNotification cancels id 101.
     */
    public void showConferenceNotification() {
        Notification.Builder builder = new Notification.Builder(RCSApp.getInstance()).setWhen(System.currentTimeMillis())
                .setLargeIcon(
                        BitmapUtil.drawableToBitmap(RCSApp.getInstance().getResources()
                                .getDrawable(R.drawable.public_msg_notify_big))).setSmallIcon(
                        R.drawable.public_notify_small)
                .setContentText(RCSApp.getInstance().getString(R.string.enter_conference))
                .setContentTitle(RCSApp.getInstance().getString(R.string.conference_title))
                .setTicker(RCSApp.getInstance().getString(R.string.conference_tick)).setOngoing(false)
                .setAutoCancel(false)
                .setPriority(Notification.PRIORITY_HIGH);

        // The Notification object is built here, before the PendingIntent exists, so builder calls
        // made after this point do not change it.
        Notification notification = builder.getNotification();
        // 通知不可被清除
        notification.flags |= Notification.FLAG_NO_CLEAR;
        // 创建点击通知栏后的意图
        Intent resultIntent = new Intent("com.evrerel.ercs.yqx.receiver_notif_task");
        resultIntent.putExtra("notification_type", 6);

        PendingIntent resultPendingIntent = PendingIntent.getBroadcast(RCSApp.getInstance(), 0, resultIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(resultPendingIntent);

        android.app.NotificationManager notificationManager = (android.app.NotificationManager) RCSApp.getInstance()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancelling id 101 first means a repeated call leaves a single conference entry.
        notificationManager.cancel(101);
        // This assignment is needed because setContentIntent on the builder came after the build.
        // Without it the posted notice would have no tap action.
        notification.contentIntent = resultPendingIntent;
        notificationManager.notify(101, notification);
    }

    /**
     * Removes the conference notice. Cancelling id 101 when nothing is posted there has no effect.
     */
    public void clearConferenceNotification() {
        android.app.NotificationManager notificationManager = (android.app.NotificationManager) RCSApp.getInstance()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(101);
    }

    /**
     * 邮件发送中
     */
    public void showSendingMailNotify() {
        // The three mail methods all post under id 888, so the sending, failed and succeeded
        // states replace one another in a single entry.
        android.app.NotificationManager notificationManager = (android.app.NotificationManager) RCSApp.getInstance()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(RCSApp.getInstance());
        builder.setSmallIcon(R.drawable.ic_launch_small);
        builder.setWhen(System.currentTimeMillis());
        // An ongoing entry cannot be swiped away by the user. It leaves only through the next mail
        // state or clearMailSengdingNotification.
        builder.setOngoing(true);
        builder.setTicker("正在发送邮件...");
        builder.setContentTitle("邮件");
        builder.setContentText("正在发送邮件");

        builder.setAutoCancel(true);
        builder.setPriority(Notification.PRIORITY_HIGH);
        // There is no content intent, so tapping the entry starts nothing. Unlike the chat
        // notices, no sound or vibration defaults are set.
        builder.setContentIntent(null);
        notificationManager.cancel(888);
        notificationManager.notify(888, builder.build());

    }

    /**
     * 邮件发送失败
     */
    public void showSendingMailFailNotify() {
        // Reuses slot 888, so the failure notice replaces the sending notice in place. It is
        // ongoing as well, and stays until cleared.
        android.app.NotificationManager notificationManager = (android.app.NotificationManager) RCSApp.getInstance()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(RCSApp.getInstance());
        builder.setSmallIcon(R.drawable.ic_launch_small);
        builder.setWhen(System.currentTimeMillis());
        builder.setOngoing(true);
        builder.setTicker("邮件发送失败！");
        builder.setContentTitle("邮件");
        builder.setContentText("邮件发送失败！");

        builder.setAutoCancel(true);
        builder.setPriority(Notification.PRIORITY_HIGH);
        builder.setContentIntent(null);
        notificationManager.cancel(888);
        notificationManager.notify(888, builder.build());

    }

    /**
     * 邮件发送成功
     */
    public void showSendingMailSuccessNotify() {
        // Success also replaces the entry in slot 888. It remains ongoing until
        // clearMailSengdingNotification cancels it.
        android.app.NotificationManager notificationManager = (android.app.NotificationManager) RCSApp.getInstance()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(RCSApp.getInstance());
        builder.setSmallIcon(R.drawable.ic_launch_small);
        builder.setWhen(System.currentTimeMillis());
        builder.setOngoing(true);
        builder.setTicker("邮件发送成功！");
        builder.setContentTitle("邮件");
        builder.setContentText("邮件发送成功！");

        builder.setAutoCancel(true);
        builder.setPriority(Notification.PRIORITY_HIGH);
        builder.setContentIntent(null);
        notificationManager.cancel(888);
        notificationManager.notify(888, builder.build());

    }

    /**
     * Removes whichever of the three mail states currently occupies slot 888.
     */
    public void clearMailSengdingNotification() {
        android.app.NotificationManager notificationManager = (android.app.NotificationManager) RCSApp.getInstance()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(888);
    }

    /**
     * Posts a message for one embedded app, looking up the app's title and link in the logged-in
     * corporation's config. Unlike the chat methods, it does not check the global receive switch.
     */
    public void showSystemNotification(String message, String app_id) {
        // 多应用运行通知栏显示规则
        String link = "";
        String explain = "";
        // The config is read as {"more":{"apps":[{"app_id":..,"title":..,"link":..}]}}. With an
        // empty config, or no matching app, title and link stay empty strings.
        String more = AccountManager.getInstance().getAccount().getLoginCorporation().getConfigInfo();
        if (!TextUtils.isEmpty(more)) {
            JSONObject jsonObject = JSON.parseObject(more);
            JSONArray apps = jsonObject.getJSONObject("more").getJSONArray("apps");
            int len = apps.size();
            for (int i = 0; i < len; i++) {
                JSONObject job = apps.getJSONObject(i);
                String app_id_temp = job.getString("app_id");
                // The loop does not stop at a match, so when several entries share the app id the
                // last one wins. Calling equals on app_id_temp means an entry without app_id
                // throws.
                if (app_id_temp.equals(app_id)) {
                    link = job.getString("link");
                    explain = job.getString("title");
                }
            }

        }

        // The app title from the config is both the title and the ticker, and the raw message is
        // the text.
        Notification.Builder builder = new Notification.Builder(RCSApp.getInstance()).setWhen(System.currentTimeMillis())
                .setLargeIcon(
                        BitmapUtil.drawableToBitmap(RCSApp.getInstance().getResources()
                                .getDrawable(R.drawable.public_msg_notify_big))).setSmallIcon(
                        R.drawable.public_notify_small).setContentText(message)
                .setContentTitle(explain)
                .setTicker(explain)
                .setOngoing(false)
                .setAutoCancel(true)
                .setPriority(Notification.PRIORITY_HIGH);


        // 声音
        int defaults = 0x4;
        if (RCSApp.NOTIFY_VOICE) {
            defaults |= Notification.DEFAULT_SOUND;
        }
        // 震动
        if (RCSApp.NOTIFY_VIBRATE) {
            defaults |= Notification.DEFAULT_VIBRATE;
        }

        builder.setDefaults(defaults);

        // 创建点击通知栏后的意图
        Intent resultIntent = new Intent("com.evrerel.ercs.yqx.receiver_notif_task");
        // Type 8 carries the app's title, link and id so the receiver can act on this app's
        // message.
        resultIntent.putExtra("notification_type", 8);
        resultIntent.putExtra("web_title", explain);
        resultIntent.putExtra("web_url", link);
        resultIntent.putExtra("web_app_id", app_id);
        PendingIntent resultPendingIntent = PendingIntent.getBroadcast(RCSApp.getInstance(), 0, resultIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(resultPendingIntent);
        android.app.NotificationManager notificationManager = (android.app.NotificationManager) RCSApp.getInstance()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Equal app ids give equal hash codes, so a newer message for the same app replaces the
        // older one. Different apps get separate entries unless their hash codes happen to be
        // equal.
        int id = app_id.hashCode();// 以应用 id 的哈希值作为通知 id
        notificationManager.cancel(id);
        notificationManager.notify(id, builder.build());
    }


    /**
     * Records one posted task notification. notifId is read back for numbering and by
     * clearTaskNotification, and size shapes the text when the notice is posted.
     */
    private class NotifItem {
        /**
         * Serves as both the notification id and the PendingIntent request code for this task
         * notice.
         */
        public int notifId = 0; // 通知栏id
        /**
         * Number of changes passed in when the notice was posted; a value of 1 drops the "[n条]"
         * prefix.
         */
        public int size = 0; // 变化条数
        public String changeId; //任务的id
    }
}
