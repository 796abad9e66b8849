/*
 * Static helpers for the chat screens, with no state of their own. They format message and
 * conversation timestamps, and they look up Conversation and Notification rows through the DAO
 * helper singletons, inserting new rows when none are found. They also build the preview line
 * shown for a conversation, and turn group member strings (entries like "uid_corpId" joined by
 * ";") into contacts, uid lists, JSON arrays and display names. getConversationContentWithType
 * relies on isPubAccount and createNotificationIfNotExits. getContacListFromGroup fills an empty
 * member string through getGroupMembersUidFromGroupMember, so a lookup here can also write to the
 * database.
 */
package com.evrerel.ercs.biz.chat.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.text.format.Time;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evrerel.ercs.yqx.message.manager.EmojiManager;
import com.evrerel.ercs.biz.chat.cache.GroupMemberCache;
import com.evrerel.ercs.biz.chat.daohelper.ConversationDaoHelper;
import com.evrerel.ercs.biz.chat.daohelper.MessageDaoHelper;
import com.evrerel.ercs.biz.chat.daohelper.NotificationDaoHelper;
import com.evrerel.ercs.biz.contact.daohelper.ContactDaoHelper;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.db.bean.Conversation;
import com.evrerel.ercs.tech.db.bean.GroupEQ;
import com.evrerel.ercs.tech.db.bean.GroupMember;
import com.evrerel.ercs.tech.db.bean.Message;
import com.evrerel.ercs.tech.db.bean.Notification;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.net.grpc.entity.LCChatConfig.LCChatGlobalStorage;
import com.evrerel.ercs.tech.net.grpc.utils.UserInfoSP;
import com.evrerel.ercs.tech.util.date.DateUtils;
import com.selrilin.sdk.common.LCMember;
import com.selrilin.sdk.database.entity.MemberEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * All members are static, and the only field is the log tag, so any thread or screen can call
 * these helpers without setup.
 */
public class MsgUtils {

    /**
     * Logger name used by both getGroupMembersName overloads.
     */
    private static final String TAG = "MsgUtils";

    /**
     * 设置消息显示时间
     */
    public static void setDateElement(Context context, int position, List<Message> msgList, TextView tvTime) {
        // The first row has no previous message to compare against, so it always shows the time
        // bar.
        if (position != 0) {
            long previous_time = msgList.get(position - 1).getTime().getTime();
            // 300000 ms is five minutes. For example, a message 299000 ms after the previous one
            // hides the bar, while one 300000 ms after shows it. A message timed earlier than the
            // one before it gives a negative difference and also hides the bar.
            if (msgList.get(position).getTime().getTime() - previous_time < 300000) {
                tvTime.setVisibility(View.GONE);//隔5分钟显示一次时间条
            } else {
                tvTime.setVisibility(View.VISIBLE);
                tvTime.setText(DateUtils.getDetailFormattedTime(context, msgList.get(position).getTime().getTime()));
            }
        } else {
            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText(DateUtils.getDetailFormattedTime(context, msgList.get(position).getTime().getTime()));
        }
    }

    /**
     * 获取conversation格式化时间
     *
     * @param context
     * @param milliseconds
     * @return
     */
    public static String getTelFormattedTime(Context context, long milliseconds) {
        // Calendar fields of the timestamp and of the current moment are compared as year, month
        // and monthDay on android.text.format.Time objects.
        Time time = new Time();
        time.set(milliseconds);
        Time currentTime = new Time();
        currentTime.setToNow();
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(milliseconds);
        String currentDateandTime = "";
        Locale locale = Locale.getDefault();
        SimpleDateFormat sdf;

        // Same-day timestamps return the word "今天" rather than a clock time. A day is matched by
        // monthDay within the same year and month only, so a message from the last day of the
        // previous month, viewed on the 1st, falls through to the MM-dd branch.
        if (currentTime.year == time.year && currentTime.month == time.month && currentTime.monthDay == time.monthDay) {//当前年月日
            sdf = new SimpleDateFormat("HH:mm", locale);
            currentDateandTime = "今天";
        } else if (currentTime.year == time.year && currentTime.month == time.month && (currentTime.monthDay - 1) == time.monthDay) {//前一天
            sdf = new SimpleDateFormat("昨天 HH:mm", locale);
            currentDateandTime = "昨天";
        } else if (currentTime.year == time.year && currentTime.month == time.month && (currentTime.monthDay - 2) == time.monthDay) {//前前一天
            sdf = new SimpleDateFormat("前天 HH:mm", locale);
            currentDateandTime = "前天";
        } else {
            sdf = new SimpleDateFormat("MM-dd", locale);
            // The fallback returns month and day only, e.g. "03-07", formatted with the device's
            // default locale.
            currentDateandTime = sdf.format(new Date(milliseconds));
        }
        return currentDateandTime;
    }

    //获取工作流页面数据的格式化的年份
    public static String getWorkFlowYearFormattedTime(Context context, long milliseconds) {
        // Returns null for timestamps in the current year, so callers must check for null before
        // showing it. Otherwise it returns the four-digit year of the timestamp.
        Time time = new Time();
        time.set(milliseconds);
        Time currentTime = new Time();
        currentTime.setToNow();
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(milliseconds);
        String currentDateandTime = null;
        Locale locale = Locale.getDefault();
        SimpleDateFormat sdf;

        if (currentTime.year == time.year) {//当前年份不显示
            currentDateandTime = null;
        } else {
            sdf = new SimpleDateFormat("yyyy", locale);
            currentDateandTime = sdf.format(new Date(milliseconds));
        }
        return currentDateandTime;
    }


    /**
     * Today's date comes from the caller as separate fields, and nowMonth must be 1-based. A
     * same-day timestamp gives "HH:mm", one from the previous day of the same month gives "昨天",
     * and anything else gives "MM-dd".
     */
    public static String getWorkFlowFormattedTime(long milliseconds,int nowYear,int nowMonth,int nowDay) {
        String currentDateandTime = "";
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTimeInMillis(milliseconds);
        int year = mCalendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so one is added to compare it with the 1-based nowMonth.
        int month = mCalendar.get(Calendar.MONTH) + 1;
        int day = mCalendar.get(Calendar.DAY_OF_MONTH);
        Locale locale = Locale.getDefault();
        SimpleDateFormat sdf;
        // Like getTelFormattedTime, "yesterday" is only recognised within the same month; on the
        // 1st, the previous month's last day is shown as MM-dd.
        if(nowYear==year&&nowMonth==month&&nowDay==day){
             sdf = new SimpleDateFormat("HH:mm", locale);
        }else if(nowYear==year&&nowMonth==month&&(nowDay-1)==day){
            return "昨天";
        }else {
             sdf = new SimpleDateFormat("MM-dd", locale);
        }
        currentDateandTime = sdf.format(new Date(milliseconds));
        return currentDateandTime;
    }

    /**
     * locs holds the view's screen x and y. The comparisons are strict, so points on the border
     * count as outside. For example, with locs {100, 200} and width 50, rawX 100 and 150 fail,
     * while 120 passes.
     */
    public static boolean isTouchInsideView(float rawX, float rawY, int width, int height, int[] locs) {
        return (rawX > locs[0] && rawX < (locs[0] + width)) && (rawY > locs[1] && rawY < (locs[1] + height));
    }

    /**
     * 当Convertion不存在时动态创建convertion
     *
     * @param address
     * @param type
     * @return
     */
    public static Conversation createConvertionIfNoExits(String address, int type) {

        // Both branches look the conversation up by address, so type has no effect on the lookup,
        // only on how a new row is built.
        Conversation conversation = null;
        if (type == 2) {
            conversation = ConversationDaoHelper.getInstance().getConversationByAddress(address);
        } else {
            conversation = ConversationDaoHelper.getInstance().getConversationByAddress(address);
        }

        if (conversation != null) {
            return conversation;
        } else {
            // A missing conversation is created and inserted with addData before being returned,
            // so the caller always gets a persisted row with zero counts and top set to 0.
            if (type == 2) {
                Conversation mConversation = new Conversation();
                mConversation.setDate(new Date());
                mConversation.setEdit_date(new Date());
                mConversation.setRecipient_address(address);
                mConversation.setTop(0);
                mConversation.setTotal_count(0);
                mConversation.setType(2);
                mConversation.setUnread_count(0);
                ConversationDaoHelper.getInstance().addData(mConversation);
                return mConversation;
            } else {
                Conversation mConversation = new Conversation();
                mConversation.setDate(new Date());
                mConversation.setEdit_date(new Date());
                mConversation.setRecipient_address(address);
                mConversation.setTop(0);
                mConversation.setTotal_count(0);
                // Type 0 stays 0 and every other non-2 value is stored as 1, e.g. a type of 5 is
                // saved as 1.
                mConversation.setType(type == 0 ? 0 : 1);
                mConversation.setUnread_count(0);
                ConversationDaoHelper.getInstance().addData(mConversation);
                return mConversation;
            }
        }
    }

    public static Conversation createCommonConvertionIfNoExits(String address, int type) {
        // The lookup is by type alone, so there is one shared conversation per type, and address
        // only fills the recipient of a newly created row.
        Conversation conversation = ConversationDaoHelper.getInstance().getConversationByType(type);
        if (conversation != null) {
            return conversation;
        } else {
            Conversation mConversation = new Conversation();
            mConversation.setDate(new Date());
            mConversation.setEdit_date(new Date());
            mConversation.setRecipient_address(address);
            mConversation.setTop(0);
            mConversation.setTotal_count(0);
            mConversation.setType(type);
            mConversation.setUnread_count(0);
            ConversationDaoHelper.getInstance().addData(mConversation);
            return mConversation;
        }
    }


    /**
     * 当Convertion不存在时返回临时conversation(该对象未存储到数据库)
     *
     * @param address
     * @param type
     * @return
     */
    public static Conversation returnTempleConvertion(String address, int type) {

        Conversation conversation = null;
        // For type 2 the lookup is by type, not by address, matching
        // createCommonConvertionIfNoExits rather than createConvertionIfNoExits.
        if (type == 2) {
            conversation = ConversationDaoHelper.getInstance().getConversationByType(type);
        } else {
            conversation = ConversationDaoHelper.getInstance().getConversationByAddress(address);
        }
        if (conversation != null) {
            return conversation;
        } else {
            // Neither branch calls addData, so a returned new Conversation exists only in memory
            // and has no database id until a caller stores it.
            if (type == 2) {
                Conversation mConversation = new Conversation();
                mConversation.setDate(new Date());
                mConversation.setEdit_date(new Date());
                // The type 2 placeholder always uses the fixed recipient "group_team", whatever
                // address was passed in.
                mConversation.setRecipient_address("group_team");
                mConversation.setTop(0);
                mConversation.setTotal_count(0);
                mConversation.setType(2);
                mConversation.setUnread_count(0);
                return mConversation;
            } else {
                Conversation mConversation = new Conversation();
                mConversation.setDate(new Date());
                mConversation.setEdit_date(new Date());
                mConversation.setRecipient_address(address);
                mConversation.setTop(0);
                mConversation.setTotal_count(0);
                mConversation.setType(type == 0 ? 0 : 1);
                mConversation.setUnread_count(0);
                return mConversation;
            }
        }
    }


    /**
     * 根据session动态生成convertion内容
     *
     * @param context
     * @param convertion
     * @return
     */
    public static CharSequence getConversationContentWithType(Context context, Conversation convertion, float texsize) {

        CharSequence content = "";
        StringBuilder builder = new StringBuilder();

        // The newest message's address has the form "uid_corpId". Its part before the first "_"
        // finds the sender contact, and name stays "" when there is no message or no matching
        // contact.
        String newMsgAddress = MessageDaoHelper.getInstance().getNewMessageAddressByConversationId(String.valueOf(convertion.getId()));

        Contact contact = null;

        if (newMsgAddress != null) {
            contact = ContactDaoHelper.getInstance().getContactByUid(newMsgAddress.split("_")[0]);
        }
        String name = contact == null ? "" : contact.getName();

        // Public-account conversations skip every prefix and the emoji conversion, and show the
        // stored content as is.
        if (isPubAccount(convertion) && convertion.getMsg_content()!=null) {//公众号直接显示消息内容
            content = convertion.getMsg_content();
        } else if (!TextUtils.isEmpty(convertion.getMsg_content_type()) && !TextUtils.isEmpty(convertion.getMsg_status())) {
            // This may insert a Notification row with notify 0 if none exists for the address, so
            // merely rendering a preview can write to the database.
            Notification nf = MsgUtils.createNotificationIfNotExits(convertion.getRecipient_address());
            //1.显示消息数目
            if (nf.get_notify() == 1) {
                // The count prefix needs notify set to 1 and more than one unread message. For
                // example, 3 unread gives "[3条]", while 1 unread gives nothing.
                builder.append(convertion.getUnread_count() > 1 ? ("[" + convertion.getUnread_count() + "条]") : "");
            }
            //2.有人@我[有人@我] 抄送
            if (convertion.getType() == 1 && convertion.getUnread_count() > 0) {
                // The @-mention lookup runs only for group conversations (type 1) that still have
                // unread messages, which avoids a query for read or one-to-one chats.
                String contactID = LCChatGlobalStorage.getInstance().getLoginUserId();
                boolean isHasAtMsg = MessageDaoHelper.getInstance().getAtMeMessage(convertion.getId(), contactID);
                builder.append(isHasAtMsg ? "[有人@我]" : "");
            }
            //3.群聊时显示发送人
            if (convertion.getType() == 1) {
                String id = LCChatGlobalStorage.getInstance().getLoginUserId();
                // The sender name is left out for the logged-in user's own messages and for
                // content type 4.
                if (contact != null && !id.equals(contact.getUid()) && !TextUtils.isEmpty(name) && Integer.parseInt(convertion.getMsg_content_type()) != 4) {
                    builder.append(name + ":");
                }
            }
            //4.对发送状态的处理显示
            switch (Integer.parseInt(convertion.getMsg_status())) {
                case -1://草稿
                    builder.append("[草稿]");
                    break;
                case 1://发送中
                    builder.append("[发送中…]");
                    break;
                case 3://发送失败
                    builder.append("[发送失败]");
                    break;
            }
            //5.对消息类型的处理显示
            switch (Integer.parseInt(convertion.getMsg_content_type())) {
                case 12:
                    String messageContent = convertion.getMsg_content();
                    try {
                        // Type 12 content is parsed as JSON and only its "subject" field is shown.
                        // If parsing throws, the raw content is kept after the "[链接]" prefix.
                        JSONObject jsonObject = JSONObject.parseObject(messageContent);
                        if (!TextUtils.isEmpty(jsonObject.getString("subject"))) {
                            messageContent = jsonObject.getString("subject");
                        } else {
                            messageContent = "";
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    messageContent = "[链接]" + messageContent;
                    builder.append(messageContent);
                    break;
                case 100://语音通话
                    builder.append("[语音通话]");
                    break;
                case 8:
                    builder.append("[图文]");
                    break;
                case 5:
                    builder.append("[文件]");
                    break;
                case 4:
                    builder.append(convertion.getMsg_content());
                    break;
                case 0:
                    builder.append(convertion.getMsg_content());
                    break;
                case 2:
                    builder.append("[语音]");
                    break;
                case 10:
                    builder.append("[位置]");
                    break;
                case 1:
                    builder.append("[图片]");
                    break;
                case -2:
                    builder.append("[鸡毛信]");
                    break;
            }

            // The assembled text goes through the emoji manager, which returns a CharSequence
            // sized by texsize for display.
            content = EmojiManager.getInstance(context).getSmileySpan(builder, texsize);
        } else {
            // Without a content type or status, the stored content is shown undecorated, and null
            // becomes "".
            content = convertion.getMsg_content() == null ? "" : convertion.getMsg_content();
        }

        return content;
    }


    /**
     * 根据群列表获取绘制群聊图标的Url列表
     *
     * @param members
     * @return
     */
    public static List<AvatarUtils.ImgInfo> getImgInfoByMembers(String members) {
        // Returns null, not an empty list, when members is empty, so callers must handle null.
        List<AvatarUtils.ImgInfo> imgPathList = null;
        if (!TextUtils.isEmpty(members)) {
            imgPathList = new ArrayList<AvatarUtils.ImgInfo>();
            String[] memberList = members.split(";");
            for (String member : memberList) {
                Contact contact = null;
                // The check at the top of the loop caps the list at four avatars. The logged-in
                // user is excluded, and any member whose lookup throws is skipped rather than
                // aborting the whole list.
                if (imgPathList.size() == 4) {//最多识取前4个成员头像，避免剪切时报错
                    break;
                }
                try {
                    contact = ContactDaoHelper.getInstance().getContactByUid(member.split("_")[0]);
                    if (contact != null && !contact.getUid().equals(LCChatGlobalStorage.getInstance().getLoginUserId())) {
                        AvatarUtils.ImgInfo imgInfo = new AvatarUtils.ImgInfo(
                                contact.getName(), contact.getUid() + "", contact.getThumb());
                        imgPathList.add(imgInfo);
                    }
                } catch (Exception e) {
                    continue;
                }
            }
        }
        return imgPathList;
    }

    public static void copyMessage(Context context, Message msg) {
        // The message content is copied as a plain-text clip labelled "clip_text".
        ClipData clip = ClipData.newPlainText("clip_text", msg.getContent());//Creates a new text clip to be stored in the clipboard

        // Set the clipboard's primary clip.
        if (clip != null) {
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setPrimaryClip(clip);
        }
    }

    /**
     * Returns contacts for the group's members, skipping any whose uid string equals uid. A null
     * group yields an empty list.
     */
    public static ArrayList<Contact> getContacListFromGroup(GroupEQ messages, String uid) {
        ArrayList<Contact> mContactList = new ArrayList<Contact>();
        if (messages != null) {
            // When the group has no member string, one is built from the member cache for the
            // stored corpId and written back into the passed GroupEQ. The argument is therefore
            // changed by this call.
            if (TextUtils.isEmpty(messages.getMembers())) {
                List<GroupMember> groupMembers = GroupMemberCache.getInstance().getGroupMemberFromMap(messages.getGroup_id(), UserInfoSP.getLong("corpId"));
                messages.setMembers(getGroupMembersUidFromGroupMember(groupMembers, null));
            }

            String[] groupmembers = messages.getMembers().split(";");
            for (String id : groupmembers) {
                Contact muc = ContactDaoHelper.getInstance().getContactByUid(id.split("_")[0]);
                // The uid is turned into a String before comparing, so a non-String uid still
                // matches the string argument.
                if (muc != null && !("" + muc.getUid()).equals(uid)) {
                    mContactList.add(muc);
                }
            }
        }
        return mContactList;
    }

    public static ArrayList<Contact> getContactListFromGroupMember(List<GroupMember> groupMembers, String uid) {
        ArrayList<Contact> mContactList = new ArrayList<Contact>();
        if (groupMembers != null) {
            for (GroupMember groupMember : groupMembers) {
                // Member ids are converted to String and used whole, without the "_" split applied
                // to member strings elsewhere.
                Contact muc = ContactDaoHelper.getInstance().getContactByUid(String.valueOf(groupMember.getMemberId()));
                if (muc != null && !muc.getUid().equals(uid)) {
                    mContactList.add(muc);
                }
            }
        }
        return mContactList;
    }

    public static ArrayList<Contact> getContactListFromUidList(List<String> groupMembers, String uid) {
        ArrayList<Contact> mContactList = new ArrayList<Contact>();
        if (groupMembers != null) {
            for (String groupMember : groupMembers) {
                // Each list entry is used directly as a uid, so entries must not carry a "_corpId"
                // suffix.
                Contact muc = ContactDaoHelper.getInstance().getContactByUid(groupMember);
                if (muc != null && !muc.getUid().equals(uid)) {
                    mContactList.add(muc);
                }
            }
        }
        return mContactList;
    }

    /**
     * 获取群成员的ID（排除当前登录用户），以JSON数组返回
     *
     * @param members(格式"user1_corpId;user2_corpId;...")
     * @return
     */
    public static String getGroupMembersUid(String members) {
        // Entries without "_" are skipped, as are unknown contacts and the logged-in user. For
        // example, "a_1;b_1;me_1" gives a JSON array holding a and b.
        JSONArray mJSONArray = new JSONArray();
        String[] memberList = members.split(";");
        for (String mem : memberList) {
            if (mem != null && mem.contains("_")) {
                Contact contact = ContactDaoHelper.getInstance().getContactByUid(mem.split("_")[0]);
                if (contact != null && !contact.getUid().equals(LCChatGlobalStorage.getInstance().getLoginUserId())) {
                    mJSONArray.add(contact.getUid());
                }
            }
        }
        return mJSONArray.toString();
    }

    /**
     * 获取群中成员姓名（格式为"张三,里斯，王五"）根据群成员ID获取化成员姓名
     *
     * @param members(格式"user1_corpId;user2_corpId;...")
     * @return
     */
    public static String getGroupMembersName(String members) {
        // The full-width comma follows every entry except the last array position. The counter i
        // also advances for entries with no contact, so if the last entry is unknown the result
        // ends with "，". For example, "a_1;b_1;c_1" with c unknown gives "A，B，".
        StringBuilder memberName = new StringBuilder();
        int i = 1;
        String[] memberList = members.split(";");
        for (String memberId : memberList) {
            if (memberId != null) {
                Contact contact = ContactDaoHelper.getInstance().getContactByUid(memberId.split("_")[0]);
                if (contact != null) {
                    if (i != memberList.length) {
                        memberName.append(contact.getName() + "，");
                    } else {
                        memberName.append(contact.getName());
                    }
                }
            }
            i++;
        }
        MyLogger.getLogger(TAG).d("MsgUtil getGroupMembersName return ：" + memberName.toString());
        return memberName.toString();
    }

    /**
     * 获取群中成员姓名（格式为"张三,里斯，王五"）根据群成员ID获取成员姓名
     *
     * @param members        (格式"user1_corpId;user2_corpId;...")
     * @param addedCMMembers System服务返回给成员对象
     * @return
     */
    public static String getGroupMembersName(String members, List<LCMember> addedCMMembers) {
        StringBuilder memberName = new StringBuilder();
        int i = 1;
        String[] memberList = members.split(";");
        for (String memberId : memberList) {
            // Entries without "_" are skipped and add no separator.
            if (memberId != null && memberId.contains("_")) {
                Contact contact = ContactDaoHelper.getInstance().getContactByUid(memberId.split("_")[0]);
                if (contact != null) {
                    memberName.append(contact.getName());
                } else {//当群成员被删除后返回给对象中找，以应对群成员被删除的情形
                    MyLogger.getLogger(TAG).e("MsgUtil getGroupMembersName contact is null ");
                    MemberEntity memEntity = new MemberEntity();//用于创建lcMember
                    memEntity.setMemberId(memberId);
                    LCMember lcMem = new LCMember(memEntity);
                    int index = addedCMMembers.indexOf(lcMem);
                    if (index >= 0) {
                        lcMem = addedCMMembers.get(index);
                        memberName.append(lcMem.getMemberNick());
                    }
                }

                // The separator is appended even when neither source supplied a name, so an
                // unresolved member leaves an empty slot between commas.
                if (i != memberList.length) {
                    memberName.append("，");
                }
            }
            i++;
        }
        MyLogger.getLogger(TAG).d("MsgUtil getGroupMembersName return ：" + memberName.toString());
        return memberName.toString();
    }

    /**
     * Returns the member string without entries whose uid part equals address. Since ";" is
     * omitted only at the last array position, removing the final entry leaves a trailing ";". For
     * example, "a_1;b_1;c_1" without c gives "a_1;b_1;".
     */
    public static String getGroupMembersExcept(String members, String address) {
        StringBuilder memberName = new StringBuilder();
        int i = 1;
        String[] memberList = members.split(";");
        for (String memberId : memberList) {
            if (memberId != null && memberId.contains("_")) {
                if (!memberId.split("_")[0].equals(address)) {
                    if (i != memberList.length) {
                        memberName.append(memberId + ";");
                    } else {
                        memberName.append(memberId);
                    }
                }
            }
            i++;
        }
        return memberName.toString();
    }

    /**
     * 将contactlist 转换成MemberIds,格式为"user1_corpId;user2_corpId;..."
     *
     * @param memberList
     * @param id
     * @return
     */
    public static String getGroupMembersUid(List<Contact> memberList, String id) {
        // Filtering by id is a substring test, so an id of "12" also drops "123". A ";" is
        // appended even for skipped contacts, leaving empty slots such as "a;;c". deleteCharAt
        // then removes only the final separator. A null or empty list returns "".
        if (memberList != null && memberList.size() > 0) {
            StringBuilder mms = new StringBuilder();
            for (Contact mm : memberList) {
                if (id == null) {
                    mms.append(mm.getUid());
                } else if (!String.valueOf(mm.getUid()).contains(id)) {
                    mms.append(mm.getUid());
                }
                mms.append(";");
            }
            mms.deleteCharAt(mms.length() - 1);
            return mms.toString();
        } else {
            return "";
        }
    }

    /**
     * 将GroupMember 转换成 MemberIds,格式为"user1_corpId;user2_corpId;..."
     *
     * @param memberList
     * @param id
     * @return
     */
    public static String getGroupMembersUidFromGroupMember(List<GroupMember> memberList, String id) {
        // Same joining and substring filter as the Contact version, but over getMemberId values.
        // getContacListFromGroup calls it with a null id to join every member.
        if (memberList != null && memberList.size() > 0) {
            StringBuilder mms = new StringBuilder();
            for (GroupMember mm : memberList) {
                if (id == null) {
                    mms.append(mm.getMemberId());
                } else if (!String.valueOf(mm.getMemberId()).contains(id)) {
                    mms.append(mm.getMemberId());
                }
                mms.append(";");
            }
            mms.deleteCharAt(mms.length() - 1);
            return mms.toString();
        } else {
            return "";
        }
    }

    /**
     * 将LCMember 转换成 MemberIds,格式为"user1_corpId;user2_corpId;..."
     *
     * @param memberList
     * @param id
     * @return
     */
    public static String getGroupMembersUidFromLCMember(List<LCMember> memberList, String id) {
        // Same joining and filter again, using getMemberUserName. A null name is appended as the
        // text "null" when id is null.
        if (memberList != null && memberList.size() > 0) {
            StringBuilder mms = new StringBuilder();
            for (LCMember mm : memberList) {
                if (id == null) {
                    mms.append(mm.getMemberUserName());
                } else if (!String.valueOf(mm.getMemberUserName()).contains(id)) {
                    mms.append(mm.getMemberUserName());
                }
                mms.append(";");
            }
            mms.deleteCharAt(mms.length() - 1);
            return mms.toString();
        } else {
            return "";
        }
    }

    /**
     * A missing notification setting is created with notify and notify_detail both 0 and stored
     * immediately, so later calls for the same address find that row.
     */
    public static Notification createNotificationIfNotExits(String address) {
        Notification notification = NotificationDaoHelper.getInstance().getNotifyByAddress(address);
        if (notification == null) {
            notification = new Notification();
            notification.set_address(address);
            notification.set_notify(0);
            notification.set_notify_detail(0);
            NotificationDaoHelper.getInstance().addData(notification);
            return notification;
        } else {
            return notification;
        }
    }

    /**
     * Every key is prefixed with ";", so the result starts with a separator, e.g. ";a;b". Order
     * follows HashMap iteration, not insertion.
     */
    public static String getMembersFromHashMap(HashMap<String, String> members) {
        StringBuilder memSB = new StringBuilder();
        for (String key : members.keySet()) {
            memSB.append(";" + key);
        }
        return memSB.toString();
    }

    /**
     * Same leading-";" format as getMembersFromHashMap, in list order. A null list throws.
     */
    public static String getMembersFromList(List<Contact> members) {
        StringBuilder memSB = new StringBuilder();
        for (Contact mem : members) {
            memSB.append(";" + mem.getUid());
        }
        return memSB.toString();
    }

    /**
     * 保存草稿消息，msgStatus=-1
     *
     * @param rawDraftMsg
     * @param recipient_address
     */
    public static void saveDraftMessage(String rawDraftMsg, long recipient_address) {
        //保存草稿消息
        MessageDaoHelper.getInstance().deleteDraftMessageByConversation(recipient_address);//删除该会话已有的草稿
        // The preceding delete leaves at most one draft per conversation. The draft stores the
        // recipient as both packet and conversation id, the logged-in user as a "uid_corpId"
        // address, status -1, send_recv 0 and content type 0.
        Message failMsg = new Message();
        failMsg.setPacket_id(recipient_address + "");
        failMsg.setConversation_id(recipient_address + "");
        failMsg.setAddress(LCChatGlobalStorage.getInstance().getLoginUserId() + "_" + UserInfoSP.getLong("corpId"));
        failMsg.setSend_recv(0);
        failMsg.setTime(new Date());
        failMsg.setStatus(-1);
        failMsg.setContent_type(0);
        failMsg.setContent(rawDraftMsg);
        failMsg.setTask(0);
        MessageDaoHelper.getInstance().addData(failMsg);
    }

    /**
     * Builds a default name from the logged-in user's name plus up to two other selected contacts,
     * joined by "，". "等" is added when the selection has more than three entries. For example,
     * [Ann, Bob, Cy, Di] with Ann logged in gives "Ann，Bob，Cy等". With only one other contact, the
     * name ends with "，".
     */
    public static String getGroupName(List<Contact> selectedContactList) {
        int i = 1;
        StringBuilder scb = new StringBuilder();
        // The logged-in id is parsed with Long.valueOf, so a non-numeric id throws
        // NumberFormatException, and a missing contact row makes the next line throw
        // NullPointerException.
        Contact contact = ContactDaoHelper.getInstance().getDataById(Long.valueOf(LCChatGlobalStorage.getInstance().getLoginedUserId()));
        scb.append(contact.getName() + "，");
        for (Contact muc : selectedContactList) {
            if (!muc.getUid().equals(LCChatGlobalStorage.getInstance().getLoginUserId())) {
                if (i == 1) {
                    scb.append(muc.getName() + "，");
                } else if (i == 2) {
                    scb.append(muc.getName() + (selectedContactList.size() > 3 ? "等" : ""));
                } else {
                    break;
                }
                i++;
            }
        }
        return scb.toString();
    }

    /**
     * Produces the same text as getGroupName. Here equals is called on the logged-in id, so a
     * contact with a null uid is treated as another member instead of throwing.
     */
    public static String getConfName(List<Contact> selectedContactList) {
        int i = 1;
        StringBuilder scb = new StringBuilder();
        Contact contact = ContactDaoHelper.getInstance().getDataById(Long.valueOf(LCChatGlobalStorage.getInstance().getLoginedUserId()));
        scb.append(contact.getName() + "，");
        for (Contact muc : selectedContactList) {
            if (!(LCChatGlobalStorage.getInstance().getLoginUserId()).equals(muc.getUid())) {
                if (i == 1) {
                    scb.append(muc.getName() + "，");
                } else if (i == 2) {
                    scb.append(muc.getName() + (selectedContactList.size() > 3 ? "等" : ""));
                } else {
                    break;
                }
                i++;
            }
        }

        return scb.toString();
    }


    /**
     * 判断该会话是否为公众号Id
     * 公众号ID是pub_corpId
     * @param conversation
     * @return
     */
    public static boolean isPubAccount(Conversation conversation) {
        // Only type 2 conversations can qualify. The second "_" part of the recipient must equal
        // "PUB" exactly, so "123_PUB" is true but "123_pub" and "123" are false.
        boolean isPubAccount = false;
        if(conversation.getType() == 2) {
            String[] recipientAddress = conversation.getRecipient_address().split("_");
            isPubAccount = recipientAddress.length>1 && recipientAddress[1].equals("PUB");
        }
        return isPubAccount;
    }

}
