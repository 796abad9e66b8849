/*
 * Turns stored JiMao messages into JiMaoInfo display records and decides when JiMaoShowActivity is
 * shown. A message that arrives while the app's task is on top goes one of two ways. If the show
 * screen has flagged itself visible through setJMShow, the message is posted on the EventBus as an
 * ACTION_ADD JiMaoEvent; otherwise the screen is opened. In the background the message is ignored
 * here. appOnPause and appOnResume track whether the user left the app, so a return with unread
 * JiMao messages reopens the screen. receivePullInfo rewrites the read and unread member lists
 * inside a stored message's JSON content.
 */
package com.evrerel.ercs.biz.chat.jimao.manager;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evrerel.ercs.biz.chat.daohelper.ConversationDaoHelper;
import com.evrerel.ercs.biz.chat.daohelper.MessageDaoHelper;
import com.evrerel.ercs.biz.chat.event.JiMaoEvent;
import com.evrerel.ercs.biz.chat.jimao.activity.JiMaoShowActivity;
import com.evrerel.ercs.biz.chat.jimao.deckview.JiMaoInfo;
import com.evrerel.ercs.biz.contact.daohelper.ContactDaoHelper;
import com.evrerel.ercs.biz.contact.daohelper.GroupDaoHelper;
import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.ISetting;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.db.bean.Conversation;
import com.evrerel.ercs.tech.db.bean.GroupEQ;
import com.evrerel.ercs.tech.db.bean.Message;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.util.date.DateUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class JiMaoManager {

    private static final String TAG = "JiMaoManager";

    /**
     * Shared instance created lazily by getInstance. The constructor is public, and every
     * construction overwrites the static context.
     */
    private static JiMaoManager INSTANCE = null;

    /**
     * Static so that the static format and getAppIsForeground can read it. It stays null until a
     * JiMaoManager is constructed.
     */
    private static Context context = null;

    /**
     * Set by the show screen through setJMShow. While true, incoming messages are posted as events
     * instead of opening the screen again.
     */
    private boolean isShowing = false;//是否正在展示

    /**
     * Starts true, so the first appOnResume counts as a return from outside and can open the
     * screen.
     */
    private boolean isAppLeave = true;//是否离开App

    public JiMaoManager(Context context) {
        this.context = context;
    }

    /**
     * Keeps the application context, not the caller's, so the singleton does not hold an Activity.
     * Calls after the first ignore their argument and return the first instance.
     */
    public static synchronized JiMaoManager getInstance(Context context) {
        synchronized (JiMaoManager.class) {
            if (INSTANCE == null) {
                INSTANCE = new JiMaoManager(context.getApplicationContext());
            }
        }
        return INSTANCE;
    }

    public void onReceiverMessage(Message message) {
        workJiMaoMsg(message);
    }

    private void workJiMaoMsg(Message message) {
        // In the background nothing is shown now; appOnResume may open the screen later if unread
        // JiMao messages remain.
        if (getAppIsForeground()) {//App在前台运行
            if (isShowing) {//显示中，直接将数据发过去
                JiMaoInfo info = format(message, true);
                if (info != null) {
                    EventBus.getDefault().post(new JiMaoEvent(info, JiMaoEvent.ACTION_ADD));
                }
            } else {//直接打开显示JiMaoShowActivity
                // Nothing is posted on this path; only the screen is started.
                JiMaoShowActivity.showActivity(context);
            }
        } else {
            MyLogger.getLogger(TAG).d("App is not Foreground, so do nothing");
        }
    }

    /**
     * Returns null when no row has this id, and also when format rejects the message as non-JiMao
     * or unparsable.
     */
    public JiMaoInfo getJiMaoInfo(long messageId) {
        Message message = MessageDaoHelper.getInstance().getDataById(Long.valueOf(messageId));
        if (message == null)
            return null;
        return format(message, false);
    }

    public boolean isAppLeave() {
        return isAppLeave;
    }

    public void appOnResume() {
        // Opens the screen only when the last pause left the app and at least one JiMao message is
        // unread. The flag is then cleared either way, so later resumes within the app do nothing.
        if (isAppLeave && MessageDaoHelper.getInstance().getJMMessageNoReadSize() > 0) {//应用由后台返回前台
            JiMaoShowActivity.showActivity(context);
        } else {
            MyLogger.getLogger(TAG).d("App is not leave, or no jimao size, so do nothing");
        }
        isAppLeave = false;
    }

    /**
     * If the top activity still belongs to this package, the pause was a move between the app's
     * own screens, and isAppLeave becomes false.
     */
    public void appOnPause() {
        isAppLeave = !getAppIsForeground();
    }

    /**
     * Compares the package of the top activity in the most recent running task with this app's
     * package. An empty or null task list counts as background.
     */
    private static boolean getAppIsForeground() {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> appTaskInfo = am.getRunningTasks(1);
        boolean isForegroundApp = false;
        if (appTaskInfo == null || appTaskInfo.size() == 0) {
            return false;
        } else {
            String name = context.getPackageName();
            ComponentName componentName = appTaskInfo.get(0).topActivity;
            String topActivityClassName = componentName.getPackageName();
            if (topActivityClassName.equals(name)) {
                isForegroundApp = true;
            }
        }
        return isForegroundApp;
    }

    public void setJMShow(boolean show) {
        this.isShowing = show;
    }

    /**
     * Applies a pushed status update to a stored JiMao message; only module im_jimao is handled,
     * and res_id selects the message. Any exception, for example a missing member array, is
     * swallowed before updateData, so nothing is saved.
     */
    public void receivePullInfo(JSONObject object) {
        try {
            if ("im_jimao".equals(object.getString("module"))) {
                Message message = MessageDaoHelper.getInstance().getJMMessage(object.getLongValue("res_id"));
                if (message != null) {
                    JSONObject jsonObject = JSON.parseObject(message.getContent());
                    JSONArray read_member = jsonObject.getJSONArray("read_members");
                    JSONArray unread_member = jsonObject.getJSONArray("unread_members");
                    // Example: READ from 7, with read [3] and unread [7,9], gives read [3,7] and
                    // unread [9]. If unread held only 7, it becomes empty and action is set to 1.
                    if ("READ".equals(object.getString("action"))) {
                        long contact_id = object.getLongValue("from");
                        // Checked first so that a repeated READ does not add the id twice.
                        if (!read_member.contains(contact_id))
                            read_member.add(contact_id);
                        // Removes only the first matching entry and breaks at once, so the index
                        // loop never reads past the shortened array.
                        for (int i = 0, len = unread_member.size(); i < len; i++) {
                            if (unread_member.getLongValue(i) == contact_id) {
                                unread_member.remove(i);
                                break;
                            }
                        }

                        jsonObject.put("read_members", read_member);
                        jsonObject.put("unread_members", unread_member);

                        // Once no member is left unread, action 1 is stored, the same value an
                        // OVER push writes.
                        if (unread_member.size() == 0) {
                            jsonObject.put("action", 1);
                        }
                    } else if ("OVER".equals(object.getString("action"))) {
                        jsonObject.put("action", 1);
                    }
                    // The whole content is written back, and the row is updated only after both
                    // lists and the action are set.
                    message.setContent(jsonObject.toString());
                    MessageDaoHelper.getInstance().updateData(message);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Formats every JiMao message the store returns and skips any that format rejects. It returns
     * an empty list, never null.
     */
    public ArrayList<JiMaoInfo> getJMMessage() {
        List<Message> messages = MessageDaoHelper.getInstance().getJMMessage();
        if (messages == null) {
            return new ArrayList<JiMaoInfo>();
        } else {
            ArrayList<JiMaoInfo> arrayList = new ArrayList<JiMaoInfo>();
            JiMaoInfo info;
            for (Message message : messages) {
                info = format(message, true);
                if (info != null)
                    arrayList.add(info);
            }
            return arrayList;
        }
    }


    /**
     * Builds a record only for content type -2; any other type is logged and yields null. Fields
     * come from the message's JSON content. Any exception while parsing or looking up the
     * conversation discards the whole record and returns null.
     */
    public static JiMaoInfo format(Message message, boolean isRecent) {
        JiMaoInfo info = null;
        if (message.getContent_type() == -2) {
            try {
                info = new JiMaoInfo();
                // A message that has not been saved has no id, so messageId keeps its default.
                if (null != message.getId()) {
                    info.messageId = message.getId();
                }
                JSONObject jsonObject = JSON.parseObject(message.getContent());
                info.action = jsonObject.getIntValue("action");
                info.createTime = jsonObject.getLongValue("create_time");
                info.difference = jsonObject.getLongValue("difference");
                info.chatType = jsonObject.getIntValue("chat_type");
                info.jid = jsonObject.getString("jid");
                info.unread_members = jsonObject.getString("unread_members");
                info.content = jsonObject.getString("content");
                info.type = jsonObject.getString("type");
                // A text JiMao carries the JiMao as created, whose "content" is
                // {"type":"text","content":<the text written>}; one converted from the old store
                // carries the text itself.
                if ("text".equals(info.type) && JSON.isValidObject(info.content)) {
                    info.content = JSON.parseObject(JSON.parseObject(info.content).getString("content")).getString("content");
                }
                info.duration = jsonObject.getIntValue("duration");
                info.groupId = jsonObject.getString("groupId");
                info.originUrl = jsonObject.getString("origin_url");

                // The creator name comes from the local contact table. Failing that, it comes from
                // the setting module, with creator_id parsed as a long. If that also throws,
                // creator stays null and the text shows 未知.
                Contact creator = ContactDaoHelper.getInstance().getDataById(jsonObject.getString("creator_id"));
                if (creator == null) {
                    try {
                        creator = new Contact();
                        creator.setName(MediatorHelper.getModuleApi(ISetting.class).getUserName(Long.parseLong(jsonObject.getString("creator_id"))));
                    } catch (Exception e) {
                        creator = null;
                        e.printStackTrace();
                    }
                }

                Conversation conversation = ConversationDaoHelper.getInstance().getDataById(message.getConversation_id());
                // Type 1 conversations are group chats, and the text gives the creation time, the
                // group subject and the creator. If the group is not found, only the time and the
                // source prefix remain, and the creator is left out too.
                if (conversation.getType() == 1) {//群聊
                    GroupEQ group = GroupDaoHelper.getInstance().getGroupByGroupId(conversation.getRecipient_address());
                    info.fromInfo = "创建于" + DateUtils.getDetailFormattedTime(context, info.createTime)
                            + "   " + "来自群聊" + (group == null ? "" : group.getSubject() + "的" + (creator == null ? "未知" : creator.getName()));
                } else {
                    ContactDaoHelper.getInstance().getDataById(conversation.getRecipient_address().split("_")[0]);
                    info.fromInfo = "创建于" + DateUtils.getDetailFormattedTime(context, info.createTime)
                            + "   " + "来自" + (creator == null ? "未知" : creator.getName());
                }

            } catch (Exception e) {
                e.printStackTrace();
                info = null;
            }
        } else {
            MyLogger.getLogger(TAG).e("message.getContent_type() != DbConstants.MessageDbContants.TYPE_JIMAO");
        }
        return info;
    }
}
