/*
 * Stores, queries and deletes chat messages through greenDAO's MessageDao, using one lazily
 * created shared instance. Writes post MessageDbOperateEvent and ConvChangeEvent on the default
 * EventBus so listeners can refresh. Reads build QueryBuilder filters on conversation, id, time,
 * status, read and play flags, and JimaoId. The dao is fetched once in the constructor; if that
 * lookup throws, it stays null and nearly every method returns false, null, 0 or "" without
 * touching the database. Deletes recompute the parent conversation's summary from the newest
 * remaining message. changeMessageFormat converts stored content_type 111 rows by inspecting their
 * JSON content.
 */
package com.evrerel.ercs.biz.chat.daohelper;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evrerel.ercs.biz.chat.event.ConvChangeEvent;
import com.evrerel.ercs.biz.chat.event.MessageDbOperateEvent;
import com.evrerel.ercs.tech.db.DbManager;
import com.evrerel.ercs.tech.db.bean.Conversation;
import com.evrerel.ercs.tech.db.bean.Message;
import com.evrerel.ercs.tech.db.dao.MessageDao;
import com.evrerel.ercs.tech.db.daohelper.IDaoHelper;
import com.evrerel.ercs.tech.db.daohelper.IEventType;
import com.evrerel.ercs.tech.log.MyLogger;

import de.greenrobot.event.EventBus;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.QueryBuilder;

public class MessageDaoHelper extends IDaoHelper {

    private final static String TAG = "MessageDaoHelper";
    /**
     * Stays null when the session lookup in the constructor threw, which is why the public methods
     * test it before every database call.
     */
    private MessageDao messageDao;
    /**
     * Shared instance handed out by getInstance; release sets it back to null so the next call
     * builds a new helper.
     */
    private static MessageDaoHelper instance;

    /**
     * Builds the helper on the first call and again after release. There is no locking around the
     * null check.
     */
    public static MessageDaoHelper getInstance() {
        if (instance == null) {
            instance = new MessageDaoHelper();
        }

        return instance;
    }

    /**
     * The constructor is public, so extra instances can exist besides the shared one. Exceptions
     * from DbManager are logged and swallowed, so construction succeeds with a null dao rather
     * than failing.
     */
    public MessageDaoHelper() {
        try {
            MyLogger.getLogger(TAG).d("MessageDaoHelper init messageDao from dao session!");
            messageDao = DbManager.getInstance().getDaoSession().getMessageDao();
        } catch (Exception e) {
            e.printStackTrace();
            MyLogger.getLogger(TAG).e("MessageDaoHelper constructor exception!", e);
        }
    }

    /**
     * Only ClassCastException is caught and turned into false; any other database exception
     * propagates to the caller.
     */
    public <T> boolean addData(T data) {
        try {
            if (messageDao == null || data == null)
                return false;
            Message msg = (Message) data;
            // True when the row has no stored id yet (null or 0), so the insertOrReplace below is
            // treated as adding a new message.
            boolean count = (msg.getId() == null || msg.getId() == 0);
            // A new received (send_recv 1) message of content_type -2 gets read set to 1 before
            // storing. Re-saving an existing row keeps whatever read value it carries. For
            // example, id null, type -2, send_recv 1 gives read 1; the same message with id 7 is
            // stored unchanged.
            if ((msg.getContent_type() == -2) && (msg.getSend_recv() == 1) && count)
                msg.setRead(1);
            // Replace semantics: a message whose id already exists overwrites that row, and both
            // events below are still posted.
            messageDao.insertOrReplace(msg);
            notifyEventBus(new MessageDbOperateEvent(MessageDbOperateEvent.TYPE_INSERT, msg.getConversation_id()));
            notifyEventBus(new ConvChangeEvent(ConvChangeEvent.TYPE_INSERT));
            return true;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The Iterable is cast to List; a non-List argument fails the cast at the insert call, so
     * nothing is stored and false is returned.
     */
    public <T> boolean addList(Iterable<T> data) {
        try {
            if (messageDao == null || data == null)
                return false;
            messageDao.insertOrReplaceInTx((List<Message>) data);
            // The conversation-list event is posted once for the whole batch, before any
            // per-conversation events.
            notifyEventBus(new ConvChangeEvent(ConvChangeEvent.TYPE_INSERT));
            // The map removes duplicate conversation ids so each conversation gets exactly one
            // insert event. For example, three messages in A and one in B post two events. HashMap
            // iteration order decides the order of those events.
            Map<String, Boolean> keyMaps = new HashMap<>();
            boolean jimaoMessage = false;
            for (Message m : (List<Message>) data) {
                keyMaps.put(m.getConversation_id(), true);
                if (m.getContent_type() == -2 && m.getSend_recv() == 1 && !jimaoMessage)
                    jimaoMessage = true;
            }
            for (Map.Entry<String, Boolean> entry : keyMaps.entrySet())
                notifyEventBus(new MessageDbOperateEvent(MessageDbOperateEvent.TYPE_INSERT, entry.getKey()));
            return true;
        } catch (ClassCastException e) {
        }
        return false;
    }

    /**
     * Inserts only messages whose packet_id is not already stored. A later duplicate in the same
     * batch is skipped, because the earlier copy was inserted first. An empty or null packet_id
     * always inserts, since getDataByPacketId returns null for it. Plain insert throws if the
     * message already carries an existing id.
     */
    public <T> boolean addHistoryList(Iterable<T> data) {
        try {
            if (messageDao == null || data == null)
                return false;
            boolean addData = false;
            List<Message> messages = (List) data;
            for (Message m : messages) {
                Message exist = getDataByPacketId(m.getPacket_id());
                if (exist == null) {
                    messageDao.insert(m);
                    addData = true;
                }
            }
            // A single INSERT_HISTORY event is posted, keyed by the first message's conversation,
            // so the batch is expected to belong to one conversation. It is posted only when at
            // least one row was actually inserted, and no ConvChangeEvent follows.
            if (addData && messages.size() > 0)
                notifyEventBus(new MessageDbOperateEvent(MessageDbOperateEvent.TYPE_INSERT_HISTORY, messages.get(0).getConversation_id()));
            return true;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Updates by primary key and then posts the message event and the conversation event, like the
     * two-argument form with notify true.
     */
    public <T> boolean updateData(T data) {
        try {
            if (messageDao == null || data == null)
                return false;
            messageDao.update((Message) data);
            notifyEventBus(new MessageDbOperateEvent(MessageDbOperateEvent.TYPE_UPDATE, ((Message) data).getConversation_id()));
            notifyEventBus(new ConvChangeEvent(ConvChangeEvent.TYPE_UPDATE));
            return true;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Passing notify false writes the row silently. changeMessageFormat uses this so converting
     * many rows posts no events.
     */
    public <T> boolean updateData(T data, boolean notify) {
        try {
            if (messageDao == null || data == null)
                return false;
            messageDao.update((Message) data);
            if (notify) {
                notifyEventBus(new MessageDbOperateEvent(MessageDbOperateEvent.TYPE_UPDATE, ((Message) data).getConversation_id()));
                notifyEventBus(new ConvChangeEvent(ConvChangeEvent.TYPE_UPDATE));
            }
            return true;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Updates the whole list in one transaction and posts no events, so listeners are not told
     * about these changes.
     */
    public boolean updateDataInTh(List<Message> messages) {
        try {
            if (messageDao == null || messages == null)
                return false;
            messageDao.updateInTx(messages);
            return true;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * The key must be a decimal Long string; anything else throws NumberFormatException, which is
     * not caught. The row is loaded first so its conversation id is known for the event and the
     * summary refresh. A missing row returns false and posts nothing.
     */
    public boolean deleteData(String key) {
        if (messageDao != null && !TextUtils.isEmpty(key)) {
            Message msg = messageDao.load(Long.parseLong(key));
            if (msg == null)
                return false;
            messageDao.deleteByKey(Long.parseLong(key));
            notifyEventBus(new MessageDbOperateEvent(MessageDbOperateEvent.TYPE_DELETE, msg.getConversation_id()));

            // Runs after the delete so the recomputed summary reflects only the rows that remain.
            updateConversationAfterDelete(msg);
            return true;
        }

        return false;
    }

    /**
     * Same as the single-argument delete, but it also passes index in the event so a listener can
     * remove the item at that position. It reports nothing back.
     */
    public void deleteData(String key, int index) {
        if (messageDao != null && !TextUtils.isEmpty(key)) {
            Message msg = messageDao.load(Long.parseLong(key));
            if (msg == null)
                return;
            messageDao.deleteByKey(Long.parseLong(key));
            notifyEventBus(new MessageDbOperateEvent(MessageDbOperateEvent.TYPE_DELETE, msg.getConversation_id(), index));
            updateConversationAfterDelete(msg);
        }
    }

    /**
     * The event and the summary refresh use only the first element's conversation, so a batch
     * spanning several conversations refreshes just that one. An empty list deletes nothing, posts
     * nothing and returns true.
     */
    public <T> boolean deleteList(Iterable<T> data) {
        try {
            if (messageDao == null || data == null)
                return false;
            messageDao.deleteInTx((List<Message>) data);
            if (((List<Message>) data).size() != 0) {
                notifyEventBus(new MessageDbOperateEvent(MessageDbOperateEvent.TYPE_DELETE, ((List<Message>) data).get(0).getConversation_id()));
                updateConversationAfterDelete(((List<Message>) data).get(0));
            }
            return true;
        } catch (ClassCastException e) {
        }
        return false;
    }

    /**
     * A null id throws NullPointerException at toString before any lookup.
     */
    public Message getDataById(Long id) {
        return getDataById(id.toString());
    }

    /**
     * Non-numeric keys throw NumberFormatException, which escapes because only ClassCastException
     * is caught here.
     */
    public Message getDataById(String key) {
        try {
            if (messageDao == null || TextUtils.isEmpty(key))
                return null;

            return messageDao.load(Long.parseLong(key));
        } catch (ClassCastException e) {
        }
        return null;
    }

    /**
     * When several rows share a packet id, the one with the lowest id (the earliest stored) is
     * returned.
     */
    public Message getDataByPacketId(String pid) {
        try {
            if (messageDao == null || TextUtils.isEmpty(pid))
                return null;
            QueryBuilder<Message> qb = messageDao.queryBuilder();
            qb.where(MessageDao.Properties.Packet_id.eq(pid));
            qb.orderAsc(MessageDao.Properties.Id);
            return qb.list().size() > 0 ? qb.list().get(0) : null;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A gid of 0 is treated as absent and returns null without querying; otherwise the lowest-id
     * match is returned.
     */
    public Message getDataByGuid(long gid) {
        try {
            if (messageDao == null || gid == 0)
                return null;
            QueryBuilder<Message> qb = messageDao.queryBuilder();
            qb.where(MessageDao.Properties.Guid.eq(gid));
            qb.orderAsc(MessageDao.Properties.Id);
            return qb.list().size() > 0 ? qb.list().get(0) : null;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Every stored message, in no specified order, or null when the dao is missing.
     */
    public List getAllData() {
        return (messageDao != null) ? messageDao.queryBuilder().list() : null;
    }

    public boolean hasKey(String key) {
        return false;
    }

    /**
     * Runs a COUNT query instead of loading rows; returns 0 when the dao is missing.
     */
    public long getTotalCount() {
        if (messageDao == null)
            return 0;
        QueryBuilder<Message> qb = messageDao.queryBuilder();
        return qb.buildCount().count();
    }

    /**
     * Empties the whole table without posting events or touching conversation summaries.
     */
    public boolean deleteAll() {
        if (messageDao != null) {
            messageDao.deleteAll();
            return true;
        }

        return false;
    }

    /**
     * Every write notification in this class goes through here to the default EventBus.
     */
    public void notifyEventBus(IEventType eventObject) {
        EventBus.getDefault().post(eventObject);

    }

    /**
     * Returns every row of the conversation in id order, with no status filter, so drafts (status
     * -1) are included.
     */
    public List getAllMessageByConversation(long conv_id) {
        if (messageDao != null) {
            QueryBuilder<Message> qb = messageDao.queryBuilder();
            qb.where(MessageDao.Properties.Conversation_id.eq(conv_id));
            qb.orderAsc(MessageDao.Properties.Id);
            return qb.list();
        } else {
            return null;
        }
    }

    /**
     * Returns the lowest-id message whose JimaoId equals jm_id, or null when none matches.
     */
    public Message getJMMessage(long jm_id) {
        if (messageDao != null) {
            QueryBuilder<Message> qb = messageDao.queryBuilder();
            qb.where(MessageDao.Properties.JimaoId.isNotNull(), MessageDao.Properties.JimaoId.eq(jm_id));
            qb.orderAsc(MessageDao.Properties.Id);
            return qb.list().size() > 0 ? qb.list().get(0) : null;
        } else {
            return null;
        }
    }

    /**
     * True when a received, read==1 message in the conversation has this packet_id and an
     * AtContacts value containing extra. Because extra is wrapped in % wildcards, any substring
     * matches. A null extra becomes the literal "%null%", and % or _ inside extra act as
     * wildcards.
     */
    public boolean getAtMessageStatus(long conv_id, String extra, String packet_id) {
        if (messageDao != null) {
            QueryBuilder<Message> qb = messageDao.queryBuilder();
            qb.where(MessageDao.Properties.Send_recv.eq(1), MessageDao.Properties.Conversation_id.eq(conv_id), MessageDao.Properties.AtContacts.like("%" + extra + "%"), MessageDao.Properties.Packet_id.eq(packet_id), MessageDao.Properties.Read.eq(1));
            return qb.buildCount().count() > 0;
        } else {
            return false;
        }
    }

    /**
     * Same test as getAtMessageStatus without the packet_id condition; the ordering does not
     * affect the count.
     */
    public boolean getAtMeMessage(long conv_id, String extra) {
        if (messageDao != null) {
            QueryBuilder<Message> qb = messageDao.queryBuilder();
            qb.where(MessageDao.Properties.Send_recv.eq(1), MessageDao.Properties.Conversation_id.eq(conv_id), MessageDao.Properties.AtContacts.like("%" + extra + "%"), MessageDao.Properties.Read.eq(1));
            qb.orderAsc(MessageDao.Properties.Id);
            return qb.buildCount().count() > 0;
        } else {
            return false;
        }
    }

    /**
     * Received messages with a JimaoId and read 1 across all conversations, in id order.
     */
    public List getJMMessage() {
        if (messageDao != null) {
            QueryBuilder<Message> qb = messageDao.queryBuilder();
            qb.where(MessageDao.Properties.JimaoId.isNotNull(), MessageDao.Properties.Read.eq(1), MessageDao.Properties.Send_recv.eq(1));
            qb.orderAsc(MessageDao.Properties.Id);
            return qb.list();
        } else {
            return null;
        }
    }

    /**
     * Received messages in one conversation that have a JimaoId and play 1, in id order.
     */
    public List getAudioJMMessage(long conv_id) {
        if (messageDao != null) {
            QueryBuilder<Message> qb = messageDao.queryBuilder();
            qb.where(MessageDao.Properties.JimaoId.isNotNull(), MessageDao.Properties.Play.eq(1), MessageDao.Properties.Send_recv.eq(1), MessageDao.Properties.Conversation_id.eq(conv_id));
            qb.orderAsc(MessageDao.Properties.Id);
            return qb.list();
        } else {
            return null;
        }
    }

    /**
     * Counts received, read==1 messages whose JimaoId is present and greater than 0, across all
     * conversations.
     */
    public long getJMMessageNoReadSize() {
        if (messageDao != null) {
            QueryBuilder<Message> qb = messageDao.queryBuilder();
            qb.where(MessageDao.Properties.JimaoId.isNotNull(), MessageDao.Properties.JimaoId.gt(0), MessageDao.Properties.Read.eq(1), MessageDao.Properties.Send_recv.eq(1));
            qb.orderAsc(MessageDao.Properties.Id);
            return qb.buildCount().count();
        } else {
            return 0;
        }
    }

    /**
     * The newest count rows stored before the message of id msg_id, re-sorted oldest first. For
     * example, ids 1 to 5 with msg_id 5 and count 2 give 3,4. A count of 0 or less means no limit,
     * and rows with status -1 are left out.
     */
    public List getMessageHistorySize(long conv_id, long msg_id, int count) {
        if (messageDao != null) {
            QueryBuilder<Message> qb = messageDao.queryBuilder();
            // Rows are chosen by id, below msg_id, but ordered and limited by time. The two agree
            // only while ids rise with time.
            qb.where(MessageDao.Properties.Conversation_id.eq(conv_id), MessageDao.Properties.Id.lt(msg_id), MessageDao.Properties.Status.notEq(-1));
            // Descending time combined with the limit keeps the newest count rows; the sort below
            // then flips them to oldest first.
            qb.orderDesc(MessageDao.Properties.Time);
            if (count > 0)
                qb.limit(count);
            List list = qb.list();
            // Returns 1 when lhs is later, which gives ascending time. Collections.sort is stable,
            // so equal times keep the order the query returned. A null time throws
            // NullPointerException.
            Collections.sort(list, new Comparator<Message>() {
                @Override
                public int compare(Message lhs, Message rhs) {
                    if (rhs.getTime().getTime() < lhs.getTime().getTime()) {
                        return 1;
                    } else if (rhs.getTime().getTime() == lhs.getTime().getTime()) {
                        return 0;
                    } else {
                        return -1;
                    }
                }
            });
            return list;
        } else {
            return null;
        }
    }

    /**
     * A msg_id of -1 removes the id bound and gives the latest count rows of the whole
     * conversation. Otherwise, rows above msg_id are still trimmed from the newest end. For
     * example, ids 1 to 10 in time order, msg_id 3 and count 2 give 9 and 10, not 4 and 5.
     */
    public List getMessageNewSize(long conv_id, long msg_id, int count) {
        MyLogger.getLogger(TAG).d("MessageDaoHelper getMessageNewSize: conversation id is:" + conv_id + ",msg_id is:" + msg_id + ",size:" + count + ",messagedao is null ? " + (messageDao == null));
        if (messageDao != null) {
            QueryBuilder<Message> qb = messageDao.queryBuilder();
            if (msg_id == -1)
                qb.where(MessageDao.Properties.Conversation_id.eq(conv_id), MessageDao.Properties.Status.notEq(-1));
            else
                qb.where(MessageDao.Properties.Conversation_id.eq(conv_id), MessageDao.Properties.Id.gt(msg_id), MessageDao.Properties.Status.notEq(-1));
            qb.orderDesc(MessageDao.Properties.Time);
            if (count > 0)
                qb.limit(count);
            List list = qb.list();
            // Same ascending-time comparator as in getMessageHistorySize; ties keep the query
            // order.
            Collections.sort(list, new Comparator<Message>() {
                @Override
                public int compare(Message lhs, Message rhs) {
                    if (rhs.getTime().getTime() < lhs.getTime().getTime()) {
                        return 1;
                    } else if (rhs.getTime().getTime() == lhs.getTime().getTime()) {
                        return 0;
                    } else {
                        return -1;
                    }
                }
            });
            return list;
        } else {
            return null;
        }
    }

    /**
     * A null time means no time bound. isNew picks rows strictly after time, otherwise strictly
     * before, so a message stamped exactly at time is excluded either way. Drafts (status -1) are
     * left out, and count of 0 or less means no limit.
     */
    public List getMessageNewSizeByTime(long conv_id, Date time, int count, boolean isNew) {
        if (messageDao != null) {
            QueryBuilder<Message> qb = messageDao.queryBuilder();
            if (time == null)
                qb.where(MessageDao.Properties.Conversation_id.eq(conv_id), MessageDao.Properties.Status.notEq(-1));
            else {
                if (isNew)
                    qb.where(MessageDao.Properties.Conversation_id.eq(conv_id), MessageDao.Properties.Time.gt(time), MessageDao.Properties.Status.notEq(-1));
                else
                    qb.where(MessageDao.Properties.Conversation_id.eq(conv_id), MessageDao.Properties.Time.lt(time), MessageDao.Properties.Status.notEq(-1));
            }
            // Descending order with the limit keeps the newest count rows on either side of time,
            // even when isNew asks for later messages.
            qb.orderDesc(MessageDao.Properties.Time);
            if (count > 0)
                qb.limit(count);
            List list = qb.list();
            // Sorts ascending by time and breaks ties by id, so equal timestamps come out in
            // insertion order. For example, ids 8 and 5 at the same time give 5, 8.
            Collections.sort(list, new Comparator<Message>() {
                @Override
                public int compare(Message lhs, Message rhs) {
                    int c = lhs.getTime().compareTo(rhs.getTime());
                    return c != 0 ? c : lhs.getId().compareTo(rhs.getId());
                }
            });
            return list;
        } else {
            return null;
        }
    }

    /**
     * Rows from id upward, inclusive, in id order, with no limit and drafts excluded.
     */
    public List getMessageWithID(long conv_id, long id) {
        if (messageDao != null) {
            QueryBuilder<Message> qb = messageDao.queryBuilder();
            qb.where(MessageDao.Properties.Conversation_id.eq(conv_id), MessageDao.Properties.Id.ge(id), MessageDao.Properties.Status.notEq(-1));
            qb.orderAsc(MessageDao.Properties.Id);
            return qb.list();
        } else {
            return null;
        }
    }

    /**
     * Non-draft content_type 1 rows of the conversation, in id order.
     */
    public List getImageMessageByConversation(long conv_id) {
        if (messageDao != null) {
            QueryBuilder<Message> qb = messageDao.queryBuilder();
            qb.where(MessageDao.Properties.Conversation_id.eq(conv_id), MessageDao.Properties.Content_type.eq(1), MessageDao.Properties.Status.notEq(-1));
            qb.orderAsc(MessageDao.Properties.Id);
            return qb.list();
        } else {
            return null;
        }
    }

    /**
     * A draft is a content_type 0 row with status -1. If several exist, the highest id, the latest
     * saved, is returned.
     */
    public Message getDraftMessageByConversation(long conv_id) {
        if (messageDao != null) {
            QueryBuilder<Message> qb = messageDao.queryBuilder();
            qb.where(MessageDao.Properties.Conversation_id.eq(conv_id), MessageDao.Properties.Content_type.eq(0), MessageDao.Properties.Status.eq(-1));
            qb.orderDesc(MessageDao.Properties.Id);
            return qb.list().size() == 0 ? null : qb.list().get(0);
        } else {
            return null;
        }
    }

    /**
     * Posts no MessageDbOperateEvent; listeners hear only the ConvChangeEvent sent from the
     * summary refresh.
     */
    public void deleteDraftMessageByConversation(long conv_id) {
        if (messageDao != null) {
            Message msg = getDraftMessageByConversation(conv_id);
            if (msg != null) {
                messageDao.delete(msg);
                updateConversationAfterDelete(msg);
            }
        }
    }

    /**
     * Searches text messages (content_type 0) in every conversation, newest first, drafts
     * included. Count of 0 or less means no limit. searchContent is placed between % wildcards
     * unescaped, so a null search string matches the literal text "null".
     */
    public List<Message> queryMessageForSearch(String searchContent,int count){
        if (messageDao==null)
            return null;
        QueryBuilder<Message> queryBuilder = messageDao.queryBuilder();
        queryBuilder.where(MessageDao.Properties.Content_type.eq(0),
                MessageDao.Properties.Content.like("%" + searchContent + "%"));
        if(count>0)
            queryBuilder.limit(count);
        queryBuilder.orderDesc(MessageDao.Properties.Time);

        return queryBuilder.list();
    }

    /**
     * The conversation row must exist, or the setters throw NullPointerException. The newest
     * remaining row by time, with no status filter so a draft can qualify, supplies the summary
     * fields. total_count becomes the number of remaining rows. When none remain, the text fields
     * become "" and the count becomes 0.
     */
    private void updateConversationAfterDelete(Message msg) {
        Conversation conv = ConversationDaoHelper.getInstance().getDataById(msg.getConversation_id());
        QueryBuilder<Message> qb = messageDao.queryBuilder();
        qb.where(MessageDao.Properties.Conversation_id.eq(msg.getConversation_id()));
        qb.orderDesc(MessageDao.Properties.Time);
        // qb.list() re-runs the query on each call, so each read below fetches the same
        // newest-first result again.
        if (qb.list().size() == 0) {
            conv.setMsg_content("");
            conv.setMsg_send_recv("");
            conv.setMsg_status("");
            conv.setMsg_content_type("");
            conv.setTotal_count(0);
        } else {
            conv.setMsg_content(qb.list().get(0).getContent());
            conv.setMsg_send_recv("" + qb.list().get(0).getSend_recv());
            conv.setMsg_status("" + qb.list().get(0).getStatus());
            conv.setMsg_content_type("" + qb.list().get(0).getContent_type());
            conv.setTotal_count(qb.list().size());
        }

        // The summary is saved first and the conversation-list event is posted afterwards, so
        // listeners reading on that event see the new values.
        ConversationDaoHelper.getInstance().updateData(conv);
        notifyEventBus(new ConvChangeEvent(ConvChangeEvent.TYPE_UPDATE));
    }

    /**
     * Applies to every conversation at once, writes in one transaction, and posts no events.
     */
    public void updateMessageAction() {
        MyLogger.getLogger(TAG).d("MessageDaoHelper::updateMessageAction");
        if (messageDao != null) {
            QueryBuilder<Message> queryBuilder = messageDao.queryBuilder();
            queryBuilder.whereOr(MessageDao.Properties.Status.eq(1), MessageDao.Properties.Status.eq(0));
            List<Message> msgs = queryBuilder.list();
            for (Message msg : msgs) {
                // messages with status 0 or 1 are moved to status 3
                msg.setStatus(3);
            }
            messageDao.updateInTx(msgs);
        }
    }

    /**
     * Only the shared reference is cleared. This object keeps its dao, and the next getInstance
     * fetches a fresh one from DbManager.
     */
    @Override
    public void release() {
        MyLogger.getLogger(TAG).d("MessageDaoHelper release");
        instance = null;
    }

    private void copyMessage(Message messageLeft, Message messageRight) {
    }


    /**
     * Address of the newest message by time in the conversation; "" when there are no rows or no
     * dao.
     */
    public String getNewMessageAddressByConversationId(String conversation_id) {
        if (messageDao != null) {
            QueryBuilder<Message> qb = messageDao.queryBuilder();
            qb.where(MessageDao.Properties.Conversation_id.eq(conversation_id));
            qb.orderDesc(MessageDao.Properties.Time);
            if (qb.list().size() == 0)
                return "";
            else
                return qb.list().get(0).getAddress();
        }
        return "";
    }

    /**
     * A non-empty extra decides alone, matching exactly "location". Otherwise the content must
     * contain all five key words as plain substrings. Since "title" is a substring of "subtitle",
     * any content with "subtitle" also passes the title check.
     */
    public boolean isLocationMessage(String message_extra, String message_content) {
        boolean locationMessage = false;
        if (TextUtils.isEmpty(message_extra)) {
            if (!TextUtils.isEmpty(message_content)) {
                if (message_content.contains("subtitle")
                        && message_content.contains("title")
                        && message_content.contains("longitude")
                        && message_content.contains("latitude")
                        && message_content.contains("url")
                        )
                    locationMessage = true;
            }
        } else {
            locationMessage = message_extra.equals("location");
        }
        return locationMessage;
    }

    /**
     * A non-empty extra must equal "cloud_file". Otherwise the content must contain all seven
     * field names as substrings; null or empty content gives false.
     */
    public boolean isCloudFileMessage(String message_extra, String message_content) {
        boolean cloudFileMessage = false;
        if (TextUtils.isEmpty(message_extra)) {
            if (!TextUtils.isEmpty(message_content)) {
                if (message_content.contains("path")
                        && message_content.contains("name")
                        && message_content.contains("size_string")
                        && message_content.contains("version")
                        && message_content.contains("bytes")
                        && message_content.contains("creator_id")
                        && message_content.contains("create_time")
                        )
                    cloudFileMessage = true;
            }
        } else {
            cloudFileMessage = message_extra.equals("cloud_file");
        }
        return cloudFileMessage;
    }

    /**
     * A non-empty extra must equal "richText". Otherwise the content must contain all five field
     * names as substrings.
     */
    public boolean isRichTextMessage(String message_extra, String message_content) {
        boolean richTextMessage = false;
        if (TextUtils.isEmpty(message_extra)) {
            if (!TextUtils.isEmpty(message_content)) {
                if (message_content.contains("picture")
                        && message_content.contains("subject")
                        && message_content.contains("preview")
                        && message_content.contains("contentUrl")
                        && message_content.contains("source")
                        )
                    richTextMessage = true;
            }
        } else {
            richTextMessage = message_extra.equals("richText");
        }
        return richTextMessage;
    }


    /**
     * Only content_type 111 rows are examined. The checks run location, then rich text, then cloud
     * file, so a row matching several takes the first. Rows matching none stay at 111.
     */
    public void changeMessageFormat() {
        if (messageDao != null) {
            QueryBuilder<Message> qb = messageDao.queryBuilder();
            qb.where(MessageDao.Properties.Content_type.eq(111));
            List<Message> list = qb.list();
            if (list != null && list.size() > 0) {

                for (Message tmpMessage : qb.list()) {
                    if (isLocationMessage(tmpMessage.getExtra(), tmpMessage.getContent())) {
                        // The type is changed in memory before parsing; if parsing throws, the row
                        // is never saved and the database keeps 111.
                        tmpMessage.setContent_type(10);
                        try {
                            JSONObject jContent = com.alibaba.fastjson.JSON.parseObject(tmpMessage.getContent());
                            // Duration holds "latitude_longitude", for example "31.2_121.5", and
                            // the url becomes the thumbnail.
                            tmpMessage.setDuration(jContent.getString("latitude") + "_" + jContent.getString("longitude"));
                            tmpMessage.setTitle(jContent.getString("title"));
                            tmpMessage.setThumb_url(jContent.getString("url"));
                            tmpMessage.setScale("0.62");
                            // The shared instance is used with notify false, so the row is saved
                            // but no events are posted.
                            MessageDaoHelper.getInstance().updateData(tmpMessage, false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (isRichTextMessage(tmpMessage.getExtra(), tmpMessage.getContent())) {
                        tmpMessage.setContent_type(12);
                        try {
                            JSONObject jContent = com.alibaba.fastjson.JSON.parseObject(tmpMessage.getContent());
                            tmpMessage.setTitle(jContent.getString("subject"));
                            tmpMessage.setThumb_url(jContent.getString("picture"));
                            tmpMessage.setOrigin_url(jContent.getString("contentUrl"));
                            // For rich text, duration carries the preview text and origin_url the
                            // content link.
                            tmpMessage.setDuration(jContent.getString("preview"));
                            MessageDaoHelper.getInstance().updateData(tmpMessage, false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (isCloudFileMessage(tmpMessage.getExtra(), tmpMessage.getContent())) {
                        tmpMessage.setContent_type(5);
                        try {
                            JSONObject jContent = JSON.parseObject(tmpMessage.getContent());
                            // A null parse result skips the save, so the row keeps content_type
                            // 111 in the database.
                            if (jContent != null) {
                                tmpMessage.setTitle(jContent.getString("name"));
                                tmpMessage.setOrigin_url(jContent.getString("path"));
                                tmpMessage.setScale(jContent.getString("size_string"));
                                MessageDaoHelper.getInstance().updateData(tmpMessage, false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets play to 0 on every message whose guid is in list_id, in one transaction, with no events
     * posted.
     */
    public boolean updatePubaccountPlay(List<Long> list_id) {
        if (messageDao != null) {
            QueryBuilder<Message> qb = messageDao.queryBuilder();
            qb.where(MessageDao.Properties.Guid.in(list_id));
            List<Message> list = qb.list();
            for (Message tmpMessage : list) {
                tmpMessage.setPlay(0);
            }
            messageDao.updateInTx(list);
        }

        return false;
    }
}
