/*
 * Builds and posts Android status-bar notifications for plain alerts, chat messages and per-app
 * system messages, through one process-wide instance that keeps the Context from its first
 * creation. Each path fills a Notification.Builder with the same icons, auto-cancel and high
 * priority. It adds lights plus sound and vibration from the user's IMain settings. It attaches a
 * broadcast PendingIntent for one receiver action, whose "notification_type" extra tells the
 * receiver which kind was clicked. Each post cancels any notification with the same id before
 * re-issuing it, so a newer one replaces an older one with that key.
 */
package com.evrerel.ercs.biz.chat.manager;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evrerel.ercs.biz.chat.R;
import com.evrerel.ercs.biz.chat.daohelper.MessageDaoHelper;
import com.evrerel.ercs.biz.chat.utils.MsgUtils;
import com.evrerel.ercs.biz.contact.daohelper.ContactDaoHelper;
import com.evrerel.ercs.biz.contact.daohelper.GroupDaoHelper;
import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.IMain;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.db.bean.Conversation;
import com.evrerel.ercs.tech.db.bean.GroupEQ;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.net.grpc.entity.LCChatConfig;
import com.evrerel.ercs.tech.net.util.SharedAccountPrefUtil;
import com.evrerel.ercs.tech.util.image.BitmapUtil;
import com.evrerel.ercs.tech.view.app.BaseNotificationManager;

public class NotificationManager extends BaseNotificationManager {
    private static final String TAG = "NotificationManager";
    private static NotificationManager mNotificationManager;
    private static final int ID_CONF_ASSISTANT = "会议通知".hashCode();
    private static final int ID_AI_YUN_DONG = "爱运动".hashCode();
    private static final int ID_GONG_ZI_DAN = "工资单".hashCode();
    /**
     * Extra keys for the click intent of system notifications; they are public so code outside
     * this class can read the extras under the same names.
     */
    public static final String INTENT_WEBURL = "web_url";
    public static final String INTENT_BACKINFO = "web_backinfo";
    public static final String INTENT_TITLE = "web_title";
    public static final String INTENT_APP_ID = "web_app_id";
    /**
     * Held for the life of the singleton; this is the Context passed to the first getInstance
     * call.
     */
    private Context context;

    private NotificationManager(Context mContext) {
        this.context = mContext;
    }

    /**
     * Lazily creates the singleton under a class lock. Later calls return the same instance and
     * ignore their mContext argument.
     */
    public static NotificationManager getInstance(Context mContext) {
        if (mNotificationManager == null) {
            synchronized (NotificationManager.class) {
                if (mNotificationManager == null) {
                    mNotificationManager = new NotificationManager(mContext);
                }
            }
        }
        return mNotificationManager;
    }

    /**
     * Posts a generic notification titled tickerStr. The id argument only goes into the click
     * intent's "notification_type" extra. The system notification id comes from the title's hash,
     * so two posts with the same title replace each other, and a null title throws
     * NullPointerException at hashCode.
     */
    public void showNotification(final int id, String tickerStr, String message) {
        Notification.Builder builder = new Notification.Builder(context)
                .setWhen(System.currentTimeMillis())
                .setLargeIcon(BitmapUtil.drawableToBitmap(context.getResources().getDrawable(R.drawable.public_msg_notify_big)))
                .setSmallIcon(R.drawable.public_notify_small)
                .setContentTitle(tickerStr)
                .setContentText(message)
                .setTicker(message)
                .setOngoing(false)
                .setAutoCancel(true)
                .setPriority(Notification.PRIORITY_HIGH);

        // 通知声音、震动
        int defaults = Notification.DEFAULT_LIGHTS;
        // Lights are always on; sound and vibration are OR-ed in from the user's settings, which
        // are read again on every post.
        if (MediatorHelper.getModuleApi(IMain.class).getNotifyVoice()) {
            defaults |= Notification.DEFAULT_SOUND;
        }
        if (MediatorHelper.getModuleApi(IMain.class).getNotifyVibrate()) {
            defaults |= Notification.DEFAULT_VIBRATE;
        }
        builder.setDefaults(defaults);
        // 点击跳转
        Intent resultIntent = new Intent("com.evrerel.ercs.yqx.receiver_notif_task");
        resultIntent.putExtra("notification_type", id);
        // All notifications built here, except chat ones, use request code 0, the same action and
        // FLAG_UPDATE_CURRENT. They therefore share one PendingIntent, and each post rewrites the
        // extras that older visible notifications deliver when clicked.
        PendingIntent resultPendingIntent = PendingIntent.getBroadcast(context, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(resultPendingIntent);

        android.app.NotificationManager mNotificaitonManager = (android.app.NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        int notificationId = tickerStr.hashCode();
        mNotificaitonManager.cancel(notificationId);
        mNotificaitonManager.notify(notificationId, builder.build());
    }


    /**
     * Posts or skips a chat notification for a one-to-one message (group_id null, keyed by the
     * sender address mAddress) or a group message (keyed by group_id). mContentType picks how the
     * message is summarized, and packetId is used to check whether the message mentions the
     * logged-in user. Any exception inside is caught and dropped, for example a missing record, so
     * the method then ends without a notification.
     */
    public void showChatNotification(final String group_id, String mAddress, String message, String packetId, int mContentType) {
        MyLogger.getLogger(TAG).d("showChatNotification");
        com.evrerel.ercs.tech.db.bean.Notification notification = null;
        Conversation conversation = null;
        GroupEQ mGroup = null;
        try {
            // Nothing is shown while the global receive-notification setting is off.
            if (MediatorHelper.getModuleApi(IMain.class).getNotifyReceive()) {
                if (group_id == null) {
                    // 单聊通知
                    notification = MsgUtils.createNotificationIfNotExits(mAddress);
                    // The second argument is the conversation kind: 0 for one-to-one here, 1 for a
                    // group below.
                    conversation = MsgUtils.createConvertionIfNoExits(mAddress, 0);
                } else {
                    // 群聊通知
                    mGroup = GroupDaoHelper.getInstance().getGroupByGroupId(group_id);
                    // An unknown group stops here, before any notification or conversation record
                    // is created for it.
                    if (mGroup == null) {
                        MyLogger.getLogger(TAG).d("showChatNotification,group is null ,return");
                        return;
                    }
                    notification = MsgUtils.createNotificationIfNotExits(group_id);
                    conversation = MsgUtils.createConvertionIfNoExits(group_id, 1);
                }

                // 判断是否有人@我
                boolean isAtme = false;
                // Mention status is only looked up for groups, so one-to-one messages never get
                // the @ marker.
                if (mGroup != null) {
                    isAtme = MessageDaoHelper.getInstance().getAtMessageStatus(conversation.getId(), LCChatConfig.LCChatGlobalStorage.getInstance().getLoginUserId(), packetId);
                }

                // 判断是否通知
                if (notification.get_notify().intValue() == 1 && mContentType != -2 && mContentType != 11 && !isAtme) {
                    return;
                }

                // 判断如何显示
                switch (mContentType) {
                    case 1:
                        message = "[图片]";
                        break;
                    case 2:
                        message = "[语音]";
                        break;
                    case 5:
                        message = "[文件]";
                        break;
                    case -2:
                        message = "[鸡毛信]";
                        break;
                    case 10:
                        message = "[位置]";
                        break;
                    case 12:
                        String subject = "";
                        try {
                            // Type 12 carries JSON, and only its subject is shown. Unparsable JSON
                            // or an empty subject leaves just the "[链接]" label.
                            JSONObject mJsonObject = JSONObject.parseObject(message);
                            if (!TextUtils.isEmpty(mJsonObject.getString("subject"))) {
                                subject = mJsonObject.getString("subject");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        message = "[链接]" + subject;
                        break;
                    default:
                        // Plain text is cut to its first 100 characters; a null message would
                        // throw here and end the method through the outer catch.
                        if (message.length() > 100) {
                            message = message.substring(0, 100);
                        }
                        break;
                }

                Notification.Builder builder = null;
                //通知标题
                String contentTitle = null;
                //通知内容
                String contentText = null;
                //查询发送人信息
                Contact contact = ContactDaoHelper.getInstance().getContactByUid(mAddress.split("_")[0]);
                String name = mAddress;
                if (contact != null) {
                    name = contact.getName();
                }
                // One unread message gets no count prefix. With more, the count is prepended: 3
                // unread plus a mention give "[3条][有人@我]name:text". Text appears only when the
                // global show-detail setting is on and the record's _notify_detail is not 1;
                // otherwise the a_new_msg_notify string takes its place.
                if (conversation.getUnread_count().intValue() <= 1) {
                    // 单聊、群聊通知
                    if (MediatorHelper.getModuleApi(IMain.class).getNotifyShowDetail() && notification.get_notify_detail().intValue() != 1) {
                        contentText = (isAtme ? "[有人@我]" : "") + name + ":" + message;
                    } else {
                        contentText = (isAtme ? "[有人@我]" : "") + name + ":" + context.getString(R.string.a_new_msg_notify);
                    }
                } else {
                    // 多条显示详情
                    if (MediatorHelper.getModuleApi(IMain.class).getNotifyShowDetail() && notification.get_notify_detail().intValue() != 1) {
                        contentText = "[" + conversation.getUnread_count() + "条]" + (isAtme ? "[有人@我]" : "") + name + ":" + message;
                    } else {
                        contentText = "[" + conversation.getUnread_count() + "条]" + (isAtme ? "[有人@我]" : "") + name + ":" + context.getString(R.string.a_new_msg_notify);
                    }
                }
                builder = new Notification.Builder(context)
                        .setWhen(System.currentTimeMillis())
                        .setLargeIcon(BitmapUtil.drawableToBitmap(context.getResources().getDrawable(R.drawable.public_msg_notify_big)))
                        .setSmallIcon(R.drawable.public_notify_small)
                        .setContentText(contentText)
                        .setTicker(contentText)
                        .setOngoing(false)
                        .setAutoCancel(true)
                        .setPriority(Notification.PRIORITY_HIGH);

                // One-to-one titles use the contact name or the raw address; group titles use the
                // group subject.
                if (group_id == null) {
                    contentTitle = contact == null ? mAddress : contact.getName();
                } else {
                    contentTitle = mGroup == null ? "群消息" : mGroup.getSubject();
                }
                builder.setContentTitle(contentTitle);
                // 通知声音、震动
                int defaults = Notification.DEFAULT_LIGHTS;
                if (MediatorHelper.getModuleApi(IMain.class).getNotifyVoice()) {
                    defaults |= Notification.DEFAULT_SOUND;
                }
                if (MediatorHelper.getModuleApi(IMain.class).getNotifyVibrate()) {
                    defaults |= Notification.DEFAULT_VIBRATE;
                }
                builder.setDefaults(defaults);

                Intent resultIntent = new Intent("com.evrerel.ercs.yqx.receiver_notif_task");
                // Clicking delivers the conversation's recipient address, with type 2 for
                // one-to-one or 3 for a group.
                resultIntent.putExtra("conv_id", conversation.getRecipient_address());
                if (group_id == null) {
                    resultIntent.putExtra("notification_type", 2);
                } else {
                    resultIntent.putExtra("notification_type", 3);
                }
                // Conversation id plus 105 serves as both request code and notification id. Each
                // conversation thus gets its own PendingIntent, and a newer message replaces its
                // older notification. Example: conversation id 7 gives 112 for both.
                PendingIntent resultPendingIntent = PendingIntent.getBroadcast(context, conversation.getId().intValue() + 105, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                builder.setContentIntent(resultPendingIntent);

                // 通知ID按会话id区分
                android.app.NotificationManager mNotificationManager = (android.app.NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                mNotificationManager.cancel(conversation.getId().intValue() + 105);
                mNotificationManager.notify(conversation.getId().intValue() + 105, builder.build());
            }
        } catch (Exception e) {
        }
    }

    /**
     * Finds the title, link and app id for appName in the account's stored plugin configuration,
     * then posts through the five-argument overload. The configuration is JSON whose
     * corporationApp array holds entries with app_name, link, title and id. The first entry whose
     * app_name equals appName wins. With no stored configuration or no match, title and link stay
     * empty and appId stays -1000.
     */
    public void showSystemNotification(String message, String appName) {
        IMain iMain = MediatorHelper.getModuleApi(IMain.class);
        // Looked up by the user id and a key that includes the company id, so each user and
        // company pair has its own configuration.
        String pluginInfo = SharedAccountPrefUtil.getString(iMain.getUid() + "", "displugs_configuration_" + iMain.getCid(), "");
        String weburl = "";
        String titl = "";
        long appId = -1000;
        if (!TextUtils.isEmpty(pluginInfo)) {
            JSONArray pluginList = JSON.parseObject(pluginInfo).getJSONArray("corporationApp");
            int size = pluginList == null ? 0 : pluginList.size();
            JSONObject json = null;
            for (int i = 0; i < size; i++) {
                json = pluginList.getJSONObject(i);
                String appKey = json.getString("app_name");
                if (appKey.equals(appName)) {
                    weburl = json.getString("link");
                    titl = json.getString("title");
                    appId = json.getLong("id");
                    break;
                }
            }
        }
        showSystemNotification(titl, message, appId, appName, weburl);
    }

    /**
     * Posts a notification whose click carries type 8 plus the title, link and app id under the
     * INTENT_* keys. The notification id is appName's hash, so each app keeps at most one visible
     * notification, and a new one replaces it. Unlike showNotification, the ticker shows the title
     * rather than the message.
     */
    public void showSystemNotification(String titl, String message, long appId, String appName, String weburl) {
        Notification.Builder builder = new Notification.Builder(context)
                .setWhen(System.currentTimeMillis())
                .setLargeIcon(BitmapUtil.drawableToBitmap(context.getResources().getDrawable(R.drawable.public_msg_notify_big)))
                .setSmallIcon(R.drawable.public_notify_small)
                .setContentTitle(titl)
                .setContentText(message)
                .setTicker(titl)
                .setOngoing(false)
                .setAutoCancel(true)
                .setPriority(Notification.PRIORITY_HIGH);

        // 通知声音、震动
        int defaults = Notification.DEFAULT_LIGHTS;
        if (MediatorHelper.getModuleApi(IMain.class).getNotifyVoice()) {
            defaults |= Notification.DEFAULT_SOUND;
        }
        if (MediatorHelper.getModuleApi(IMain.class).getNotifyVibrate()) {
            defaults |= Notification.DEFAULT_VIBRATE;
        }
        builder.setDefaults(defaults);
        // 点击跳转
        Intent resultIntent = new Intent("com.evrerel.ercs.yqx.receiver_notif_task");
        resultIntent.putExtra("notification_type", 8);
        resultIntent.putExtra(INTENT_TITLE, titl);
        resultIntent.putExtra(INTENT_WEBURL, weburl);
        resultIntent.putExtra(INTENT_APP_ID, appId);
        PendingIntent resultPendingIntent = PendingIntent.getBroadcast(context, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(resultPendingIntent);

        android.app.NotificationManager mNotificaitonManager = (android.app.NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        int id = appName.hashCode();
        mNotificaitonManager.cancel(id);
        mNotificaitonManager.notify(id, builder.build());
    }
}
