/*
 * Static helpers for the chat screens: they format message and call times, build conversation
 * preview text, turn ";"-separated member strings into contacts, names, uid lists and avatar info,
 * and create or look up conversation, notification and draft records. Most member helpers split
 * the string on ";" and use the part of each entry before the first "_" as the contact uid for
 * ContactDaoHelper lookups. Several methods read the signed-in user from AccountManager to leave
 * that user out or put them first. Methods named "...IfNotExits" or "...IfNoExits" persist a new
 * default record when the lookup finds nothing, so calling them has a database side effect.
 */
package com.evrerel.ercs.yqx.message.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.text.format.Time;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.db.bean.Conversation;
import com.evrerel.ercs.tech.db.bean.GroupEQ;
import com.evrerel.ercs.tech.db.bean.Message;
import com.evrerel.ercs.tech.db.bean.Notification;
import com.evrerel.ercs.biz.contact.daohelper.ContactDaoHelper;
import com.evrerel.ercs.biz.chat.daohelper.ConversationDaoHelper;
import com.evrerel.ercs.biz.chat.daohelper.MessageDaoHelper;
import com.evrerel.ercs.biz.chat.daohelper.NotificationDaoHelper;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.yqx.common.utils.app.HeadImgCreate;
import com.evrerel.ercs.yqx.main.bean.Account;
import com.evrerel.ercs.yqx.main.manager.AccountManager;
import com.evrerel.ercs.yqx.message.manager.EmojiManager;
import com.selrilin.sdk.entity.CMMember;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class MsgUtils {

    /**
     * Decides whether a chat row shows its timestamp by comparing it with the message just before
     * it in the list. Row 0 always shows its time. The gap is in milliseconds, so the threshold is
     * 300000: a previous message at 10:00:00 hides the label for one at 10:04:59 and shows it for
     * one at 10:05:00. A negative gap, where the current message is older than the previous one,
     * is also below the threshold and hides the label.
     */
    public static void setDateElement(Context context, int position, List<Message> msgList, TextView tvTime) {
        if (0 != position) {
            long leftTime = msgList.get(position - 1).getTime().getTime();
            long currentTime = msgList.get(position).getTime().getTime();
            long timeSpace = currentTime - leftTime;

            // hide the time label when the previous message is less than five minutes older
            if (timeSpace < 1000l * 60 * 5) {
                tvTime.setVisibility(View.GONE);
            } else {
                tvTime.setVisibility(View.VISIBLE);
                tvTime.setText(getDetailFormattedTime(context, msgList.get(position).getTime().getTime()));
            }
        } else {
            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText(getDetailFormattedTime(context, msgList.get(position).getTime().getTime()));
        }
    }
    
    /***
	 * get formatted, detailed time string for chat screen
	 * 
	 * <br>
	 *            <br>
	 * 
	 *             <strong>rules</strong> <br>
	 *             today,01:48 <br>
	 *             yesterday,01:48 <br>
	 *             2 days before,01:48 <br>
     */
	public static String getDetailFormattedTime(Context context, long milliseconds) {
		// Zero milliseconds yields an empty string. Otherwise the day is compared as year, month
		// and day-of-month in the device's local time zone. Same day gives "HH:mm", one day
		// earlier gives "昨天 HH:mm", two days earlier gives "前天 HH:mm", and anything else gives
		// "MM-dd HH:mm". Because year and month must match, a message from the last day of the
		// previous month, viewed on the 1st, falls through to the "MM-dd" form.
		String suffix = "HH:mm";
		String formattedTime = "";
		if (milliseconds == 0) {
		    formattedTime = "";
        } else {
            Time localTime = new Time();
            localTime.set(milliseconds);

            Time currentTime = new Time();
            currentTime.setToNow();

            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(milliseconds);

            Locale locale = Locale.getDefault();
            SimpleDateFormat format;

            // Example: now is 03-15 09:00. A message at 03-14 23:10 matches the second branch and
            // prints "昨天 23:10". A message at 03-12 23:10 prints "03-12 23:10".
            if ((currentTime.year == localTime.year) && (currentTime.month == localTime.month) && (currentTime.monthDay == localTime.monthDay)) {
                format = new SimpleDateFormat(suffix, locale);
            } else if ((currentTime.year == localTime.year) && (currentTime.month == localTime.month) && (currentTime.monthDay - 1 == localTime.monthDay)) {
                format = new SimpleDateFormat("昨天 " + suffix, locale);
            } else if ((currentTime.year == localTime.year) && (currentTime.month == localTime.month) && (currentTime.monthDay - 2 == localTime.monthDay)) {
                format = new SimpleDateFormat("前天 " + suffix, locale);
            } else {
                format = new SimpleDateFormat("MM-dd " + suffix, locale);
            }

            formattedTime = format.format(new Date(milliseconds));
        }

		return formattedTime;
	}
	/***
	 * get formatted day string (today, yesterday, 2 days before or MM-dd)
     */
	public static String getTelFormattedTime(Context context, long milliseconds) {
		// Returns only a day label and never a clock time. The label is "今天", "昨天" or "前天" under
		// the same same-year, same-month day checks as getDetailFormattedTime, and otherwise the
		// date as "MM-dd". Unlike that method, zero milliseconds is not special-cased, so it is
		// formatted like any other epoch time.
		String suffix = "HH:mm";
		String formattedTime = "";
		Time localTime = new Time();
		localTime.set(milliseconds);

        Time currentTime = new Time();
        currentTime.setToNow();

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliseconds);

        Locale locale = Locale.getDefault();
        SimpleDateFormat format;

        if ((currentTime.year == localTime.year) && (currentTime.month == localTime.month) && (currentTime.monthDay == localTime.monthDay)) {
            format = new SimpleDateFormat(suffix, locale);
            formattedTime ="今天";
        } else if ((currentTime.year == localTime.year) && (currentTime.month == localTime.month) && (currentTime.monthDay - 1 == localTime.monthDay)) {
            format = new SimpleDateFormat("昨天 " + suffix, locale);
            formattedTime ="昨天";
        } else if ((currentTime.year == localTime.year) && (currentTime.month == localTime.month) && (currentTime.monthDay - 2 == localTime.monthDay)) {
            format = new SimpleDateFormat("前天 " + suffix, locale);
            formattedTime ="前天";
        } else {
            format = new SimpleDateFormat("MM-dd", locale);
            formattedTime = format.format(new Date(milliseconds));
        }

		return formattedTime;
	}
	/**
	 * location[0] and location[1] are the view's left and top in the same coordinates as the
	 * event. All comparisons are strict, so a touch exactly on an edge counts as outside. For
	 * example, with location {100, 200} and a 50 by 40 hit area, x must lie in (100, 150) and y in
	 * (200, 240).
	 */
	public static boolean isTouchInsideView(float eventX, float eventY, int hitWidth, int hitHeight, int[] location) {
		return (eventX > location[0]) && (eventX < location[0] + hitWidth) && (eventY > location[1])
				&& (eventY < location[1] + hitHeight);
	}

    /**
     * create new conversation if not exits
     */
    public static Conversation createConvertionIfNoExits(String address, int view_type) {
        // An existing conversation for the address is returned unchanged. Otherwise a new one is
        // built with zero counts, not pinned, timestamped now, and saved through
        // ConversationDaoHelper before it is returned. The stored type is 2 for view_type 2, 0 for
        // view_type 0, and 1 for every other value.
        Conversation conv = null;

        if (view_type == 2) {
            conv = ConversationDaoHelper.getInstance().getConversationByAddress(address);
        } else {
            conv = ConversationDaoHelper.getInstance().getConversationByAddress(address);
        }

        if (conv != null) {
            return conv;
        } else if (view_type == 2) {
            Conversation pConv = new Conversation();
            pConv.setDate(new Date());
            pConv.setEdit_date(new Date());
            pConv.setRecipient_address(address);
            pConv.setTop(0);
            pConv.setTotal_count(0);
            pConv.setType(2);
            pConv.setUnread_count(0);
            ConversationDaoHelper.getInstance().addData(pConv);
            return pConv;
        } else {
            Conversation pConv = new Conversation();
            pConv.setDate(new Date());
            pConv.setEdit_date(new Date());
            pConv.setRecipient_address(address);
            pConv.setTop(0);
            pConv.setTotal_count(0);
            pConv.setType(view_type == 0 ? 0 : 1);
            pConv.setUnread_count(0);
            ConversationDaoHelper.getInstance().addData(pConv);
            return pConv;
        }
    }
    /**
     * Works like createConvertionIfNoExits but never writes to the database, so callers get a
     * throwaway object when nothing is found. For view_type 2 the lookup goes by type rather than
     * address, and the placeholder's recipient is the fixed "group_team" instead of the given
     * address.
     */
    public static Conversation returnTempleConvertion(String address, int view_type) {
        Conversation conv = null;
        if (view_type == 2) {
            conv = ConversationDaoHelper.getInstance().getConversationByType(view_type);
        } else {
            conv = ConversationDaoHelper.getInstance().getConversationByAddress(address);
        }

        if (conv != null) {
            return conv;
        } else if (view_type == 2) {
            Conversation pConv = new Conversation();
            pConv.setDate(new Date());
            pConv.setEdit_date(new Date());
            pConv.setRecipient_address("group_team");
            pConv.setTop(0);
            pConv.setTotal_count(0);
            pConv.setType(2);
            pConv.setUnread_count(0);
            return pConv;
        } else {
            Conversation pConv = new Conversation();
            pConv.setDate(new Date());
            pConv.setEdit_date(new Date());
            pConv.setRecipient_address(address);
            pConv.setTop(0);
            pConv.setTotal_count(0);
            pConv.setType(view_type == 0 ? 0 : 1);
            pConv.setUnread_count(0);
            return pConv;

        }
    }
    /**
     * Builds the one-line preview for a conversation list row. The text is put together in this
     * order: unread count, @-mention flag, sender name, send-status tag, then a content summary,
     * and the result is passed through EmojiManager so emoji codes render as spans of the given
     * height. The sender is taken from the newest message's address, using the part before "_" as
     * the contact uid.
     */
    public static CharSequence getConversationContentWithType(Conversation item, float smiley_height) {
        StringBuilder prefix = new StringBuilder();
        String senderAddress = MessageDaoHelper.getInstance().getNewMessageAddressByConversationId(String.valueOf(item.getId()));
        Contact contact = null;
        if (senderAddress != null) {
            contact = ContactDaoHelper.getInstance().getContactByUid(senderAddress.split("_")[0]);
        }
        String contactName = contact == null ? "" : contact.getName();

        CharSequence content;

        // Both the content type and the status must be present to build the decorated preview;
        // otherwise the raw content is returned, or "" when it is null. Both values are parsed
        // with Integer.parseInt below, so a non-numeric value throws NumberFormatException.
        if(!TextUtils.isEmpty(item.getMsg_content_type()) && !TextUtils.isEmpty(item.getMsg_status())) {
            // This creates and stores a Notification record for the address if none exists, so
            // rendering a preview can write to the database.
            Notification notification = createNotificationIfNotExits(item.getRecipient_address());
            if (notification.get_notify() ==  1) {
                // The count tag appears only when notify is 1 and more than one message is unread.
                // For example, 5 unread gives "[5条]", while a single unread message adds nothing.
                prefix.append(item.getUnread_count() > 1 ? "[" +item.getUnread_count() +"条"+ "]" : "");
            }

            // The @-mention check runs only for type 1 conversations that have unread messages.
            // The user id comes from the current account, which is assumed to be non-null here.
            if (item.getType() == 1 && item.getUnread_count() > 0) {
                String userID = AccountManager.getInstance().getAccount().getUserId();
                boolean isAtMsgExits = MessageDaoHelper.getInstance().getAtMeMessage(item.getId(), userID);
                prefix.append(isAtMsgExits ? "[有人@我]" : "");
            }

            // For type 1 conversations the sender's name is prefixed as "Name:". This is skipped
            // when the sender is the signed-in user or the contact has no name.
            if (item.getType() == 1) {
                String userId = AccountManager.getInstance().getAccount().getUserId();
                if (contact != null && !userId.equals(String.valueOf(contact.getUid())) && !TextUtils.isEmpty(contactName))
                    prefix.append(contactName + ":");
            }

            // Status 3 is tagged as failed, -1 as a draft (saveDraftMessage stores status -1), and
            // 1 as sending. Any other status adds no tag.
            switch (Integer.parseInt(item.getMsg_status())) {
                case 3:
                    prefix.append("[发送失败]");
                    break;
                case -1:
                    prefix.append("[草稿]");
                    break;
                case 1:
                    prefix.append("[发送中…]");
                    break;
            }
            // Types 0 and 4 show the stored text itself. The other listed types show only a
            // bracketed label, and unlisted types add nothing after the prefix.
            switch (Integer.parseInt(item.getMsg_content_type())) {
                case 0:
                    prefix.append(item.getMsg_content());
                    break;
                case 4:
                    prefix.append(item.getMsg_content());
                    break;
                case 1:
                    prefix.append("[图片]");
                    break;
                case 2:
                    prefix.append("[语音]");
                    break;
                case 8:
                    prefix.append("[图文]");
                    break;
                case 12:
                    String msgType = item.getMsg_content();
                    // For links the content is JSON, and its "subject" field is shown after
                    // "[链接]", or nothing when the subject is empty. If parsing throws, the
                    // exception is caught and the raw content string is kept after the label
                    // instead.
                    try {
                        JSONObject msg = JSONObject.parseObject(msgType);
                        msgType = TextUtils.isEmpty(msg.getString("subject"))?"":msg.getString("subject");
                    } catch (Exception e) {
                            e.printStackTrace();
                    }
                    msgType = "[链接]" + msgType;
                    prefix.append(msgType);
                    break;
                case 10:
                    prefix.append("[位置]");
                    break;
                case 5:
                    prefix.append("[文件]");
                    break;
                case -2:
                    prefix.append("[鸡毛信]");
                    break;
                case 100:
                    prefix.append("[语音通话]");
                    break;
            }

            content = EmojiManager.getInstance().getSmileySpan(prefix, smiley_height);
        }else {
            content = item.getMsg_content() == null ? "":item.getMsg_content();
        }

        return content;
    }
    public static List<HeadImgCreate.ImgInfo> getImgInfoByMembers(String memberPKIDs) {

        // Returns null for an empty member string, and also when the account has no contact.
        // Otherwise the list holds at most three other members in string order, and the signed-in
        // user is inserted at index 0, so it has at most four entries.
        List<HeadImgCreate.ImgInfo> projectGroupImgInfoList = null;

        if (!TextUtils.isEmpty(memberPKIDs)) {
            projectGroupImgInfoList = new ArrayList<>();
            Account account = AccountManager.getInstance().getAccount();
          if (account.getContact() != null) {
              String memberArray[] = memberPKIDs.split(";");

              for (String item : memberArray) {
                  // The size check happens before the current user is added, so the cap of three
                  // applies only to other members.
                  if ( projectGroupImgInfoList.size() == 3) {
                      break;
                  }
                  // An entry that fails to split or look up is skipped silently, so one bad entry
                  // does not drop the other avatars.
                  try {
                    Contact pContact = ContactDaoHelper.getInstance().getContactByUid(item.split("_")[0]);
                    if (pContact != null && !String.valueOf(pContact.getUid()).equals(account.getUserId()))
                        projectGroupImgInfoList.add(new HeadImgCreate.ImgInfo(pContact.getName(), String.valueOf(pContact.getUid()), 0));
                  }catch (Exception e){

                  }
              }

              // Only the account's own entry carries the avatar time; the other members get 0.
              projectGroupImgInfoList.add(0, new HeadImgCreate.ImgInfo(account.getName(), account.getUserId(),account.getAvatarTime()));
          } else {
              projectGroupImgInfoList = null;
          }
        }
        return projectGroupImgInfoList;
    }

	public static void copyMessage(final Context mContext,final Message message) {
		// Puts the message content on the system clipboard as plain text, using the label
		// "clip_text".
		ClipData pMessage = ClipData.newPlainText("clip_text", message.getContent());
		if (pMessage != null) {
			ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
			cm.setPrimaryClip(pMessage);
		}

	}

    /**
     * Returns an empty list when groupEQ is null. Members whose uid is not a known contact are
     * dropped, as is the contact whose uid string equals mContactUid. The members string must be
     * non-null whenever the group is non-null.
     */
    public static ArrayList<Contact> getContacListFromGroup(GroupEQ groupEQ,String mContactUid) {
        ArrayList<Contact> people_in_group = new ArrayList<>();
        if (groupEQ != null) {
            String members[] = groupEQ.getMembers().split(";");
            for (String uid : members) {
                Contact contact = ContactDaoHelper.getInstance().getContactByUid(uid.split("_")[0]);

                if (contact != null && !String.valueOf(contact.getUid()).equals(mContactUid)) {
                    people_in_group.add(contact);
                }
            }
        }
        return people_in_group;
    }
    /**
     * Returns a JSON array text of contact uids for the entries, excluding the signed-in user.
     * Entries without "_" and uids with no stored contact are skipped. An empty result is "[]".
     */
    public static String getGroupMembersUid(String members) {
        JSONArray member_array = new JSONArray();
        String memberArray[] = members.split(";");
        for (String uid : memberArray) {
            if (uid !=null && uid.contains("_")) {
                Contact contact = ContactDaoHelper.getInstance().getContactByUid(uid.split("_")[0]);
                if (contact != null && !String.valueOf(contact.getUid()).equals(AccountManager.getInstance().getAccount().getUserId())) {
                    member_array.add(contact.getUid());
                }
            }
        }
        return member_array.toString();
    }
    /**
     * Joins contact names with the full-width "，". The separator is placed according to the
     * entry's position in the split array, not the number of names already written. For example,
     * "1_a;2_b" with both contacts known gives "A，B".
     */
    public static String getGroupMembersName(String members) {
        StringBuilder member_array = new StringBuilder();
        String memberArray[] = members.split(";");
        int i = 1;
        for (String uid : memberArray) {
            if (uid !=null && uid.contains("_")) {
                Contact contact = ContactDaoHelper.getInstance().getContactByUid(uid.split("_")[0]);
                if (contact != null) {
                    if (i != memberArray.length)
                        member_array.append(contact.getName()+"，");
                    else
                        member_array.append(contact.getName());
                }
            }
            i++;
        }
        MyLogger.getLogger().d("MsgUtil getGroupMembersName return ："+member_array.toString());
        return member_array.toString();
    }

    /**
     * Same joining as the single-argument overload, except that an uid with no stored contact
     * falls back to the nickname of a matching CMMember. The match uses indexOf with a CMMember
     * built from the whole entry, so whether it is found depends on how CMMember defines equality.
     * The separator is added after every entry containing "_" except the last array position, even
     * when neither source gave a name.
     */
    public static String getGroupMembersName(String members, List<CMMember> cmMemberList) {
        StringBuilder member_array = new StringBuilder();
        String memberArray[] = members.split(";");
        int i = 1;
        for (String uid : memberArray) {
            if (uid !=null && uid.contains("_")) {
                Contact contact = ContactDaoHelper.getInstance().getContactByUid(uid.split("_")[0]);
                if (contact != null) {
                    member_array.append(contact.getName());
                }else {
                    MyLogger.getLogger().e("MsgUtil getGroupMembersName contact is null ");
                    int pos = cmMemberList.indexOf(new CMMember(uid));
                    if (pos >= 0) {
                        CMMember cmMember = cmMemberList.get(pos);
                        member_array.append(cmMember.getMemberNick());
                    }
                }

                if (i != memberArray.length)
                    member_array.append("，");
            }
            i++;
        }
        MyLogger.getLogger().d("MsgUtil getGroupMembersName return ："+member_array.toString());

        return member_array.toString();
    }
    /**
     * Rebuilds the ";"-joined member string without any entry whose uid part equals member.
     * Entries keep their full "uid_..." form, and entries without "_" are dropped. For example,
     * "1_x;2_y;3_z" with member "2" gives "1_x;3_z".
     */
    public static String getGroupMembersExcept(String members,String member) {
        StringBuilder member_array = new StringBuilder();
        String memberArray[] = members.split(";");
        int i = 1;
        for (String uid : memberArray) {
            if (uid !=null && uid.contains("_")) {
                if (!uid.split("_")[0].equals(member)) {
                    if (i != memberArray.length)
                        member_array.append(uid+";");
                    else
                        member_array.append(uid);
                }
            }
            i++;
        }
        return member_array.toString();
    }
    /**
     * Joins member ids with ";" and removes the final separator, returning "" for a null or empty
     * list. Exclusion uses substring containment, so any id that contains exceptPKUID is left out.
     * The ";" is still appended for excluded members, so the number of separators is always size
     * minus one.
     */
    public static String getGroupMembersUid(List<CMMember> cmMembers, String exceptPKUID) {
        String result ="";
        if (cmMembers != null && cmMembers.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (CMMember item : cmMembers) {
                if (exceptPKUID == null) {
                    sb.append(item.getMemberId());
                }else if(! item.getMemberId().contains(exceptPKUID)) {
                    sb.append(item.getMemberId());
                }
                sb.append(";");
            }
            sb.deleteCharAt(sb.length() - 1);
            result = sb.toString();
        }
        return result;
    }
    public static Notification createNotificationIfNotExits(String address) {
        // A new Notification defaults both notify flags to 0 and is saved before it is returned,
        // so later calls find the stored record.
        Notification notification = NotificationDaoHelper.getInstance().getNotifyByAddress(address);
        if (notification == null) {
            notification = new Notification();
            notification.set_address(address);
            notification.set_notify(0);
            notification.set_notify_detail(0);
            NotificationDaoHelper.getInstance().addData(notification);
        }
        return notification;
    }


    /**
     * Each key is written with a leading ";", so the result starts with ";". For example, keys a
     * and b give ";a;b" or ";b;a", because HashMap iteration order is not defined. An empty map
     * gives "".
     */
    public static String getMembersFromHashMap(HashMap<String, String> memberHashMap) {
        StringBuilder members = new StringBuilder();
        for (String uid : memberHashMap.keySet()) {
            members.append(";"+uid);
        }
        return members.toString();
    }
    /**
     * Same leading-";" format as getMembersFromHashMap, in list order. For example, ids 1 and 2
     * give ";1;2".
     */
    public static String getMembersFromList(List<CMMember> memberIDs) {
        StringBuilder members = new StringBuilder();
        for (CMMember uid : memberIDs) {
            members.append(";"+uid.getMemberId());
        }
        return members.toString();
    }
    public static void saveDraftMessage(String draft, long conv_id) {
        // The conversation's existing draft is deleted first, then a fresh draft row is inserted.
        // Status -1 is what getConversationContentWithType shows as "[草稿]". The packet id reuses
        // the conversation id, and the address is the current user id and corporation id joined by
        // "_".
        MessageDaoHelper.getInstance().deleteDraftMessageByConversation(conv_id);
        Message draftMsg = new Message();
        draftMsg.setPacket_id(String.valueOf(conv_id));
        draftMsg.setConversation_id(String.valueOf(conv_id));
        draftMsg.setAddress(AccountManager.getInstance().getAccount().getUserId() + "_"+AccountManager.getInstance().getAccount().getLoginCorporation().getCorp_id());
        draftMsg.setSend_recv(0);
        draftMsg.setTime(new Date());
        draftMsg.setStatus(-1);
        draftMsg.setContent_type(0);
        draftMsg.setContent(draft);
        draftMsg.setTask(0);
        MessageDaoHelper.getInstance().addData(draftMsg);
    }

    /**
     * Builds a default group name: the signed-in user's name, then the first two other selected
     * contacts. "等" follows the second name when the list has more than three entries, and that
     * count includes the user if they were selected. For example, me, A, B and C gives "Me，A，B等".
     * With only one other contact the result ends in "，", as in "Me，A，".
     */
    public static String getGroupName(ArrayList<Contact> selectedContactList) {
        StringBuilder stringBuilder = new StringBuilder();
        int i = 1;
        stringBuilder.append(AccountManager.getInstance().getAccount().getName()+"，");

        for (Contact contact : selectedContactList) {
            if (!String.valueOf(contact.getUid()).equals(AccountManager.getInstance().getAccount().getUserId())) {
                if (i == 1) {
                    stringBuilder.append(contact.getName() + "，");
                } else if (i == 2) {
                    stringBuilder.append(contact.getName()+(selectedContactList.size() > 3 ? "等" : ""));
                } else {
                    break;
                }
                i++;
            }
        }
        return stringBuilder.toString();
    }
    /**
     * Builds the same name as getGroupName, just comparing the user id and contact uid in the
     * opposite order. For example, me, A and B gives "Me，A，B" with no "等", since the list has only
     * three entries.
     */
    public static String getConfName(ArrayList<Contact> selectedContactList) {
        StringBuilder stringBuilder = new StringBuilder();
        int i = 1;
        stringBuilder.append(AccountManager.getInstance().getAccount().getName()+"，");

        for (Contact contact : selectedContactList) {
            if (!AccountManager.getInstance().getAccount().getUserId().equals(String.valueOf(contact.getUid()))) {
                if (i == 1) {
                    stringBuilder.append(contact.getName() + "，");
                } else if (i == 2) {
                    stringBuilder.append(contact.getName()+(selectedContactList.size() > 3 ? "等" : ""));
                } else {
                    break;
                }
                i++;
            }
        }
        return stringBuilder.toString();
    }

}
