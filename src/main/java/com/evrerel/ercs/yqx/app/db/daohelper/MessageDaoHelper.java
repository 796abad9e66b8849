/*
 * Wraps the greenDAO MessageDao behind a lazily created singleton that inserts, updates, deletes
 * and queries chat messages, and announces changes on the default EventBus. Writes post a
 * MessageDbOperateEvent naming the conversation and often a ConvChangeEvent; deletes also call
 * updateConversationAfterDelete, which rewrites that conversation's last-message preview and count
 * through ConversationDaoHelper. Every post goes through notifyEventBus, which builds an AspectJ
 * join point and an EventPostClosure so the Hugo aspect's eventBusLog runs around postEvent. When
 * the constructor could not obtain the DAO, most methods return false, null or 0 without touching
 * the database.
 */
package com.evrerel.ercs.yqx.app.db.daohelper;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evrerel.ercs.yqx.aop.hugo.Hugo;
import com.evrerel.ercs.yqx.app.db.DbManager;
import com.evrerel.ercs.yqx.app.db.bean.Conversation;
import com.evrerel.ercs.tech.db.bean.Message;
import com.evrerel.ercs.yqx.app.db.dao.ContactDao;
import com.evrerel.ercs.yqx.app.db.dao.MessageDao;
import com.evrerel.ercs.yqx.app.event.base.IEventType;
import com.evrerel.ercs.yqx.app.event.main.ConvChangeEvent;
import com.evrerel.ercs.yqx.app.event.message.MessageDbOperateEvent;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.biz.chat.jimao.manager.JiMaoManager;
import com.evrerel.ercs.yqx.app.RCSApp;

import org.greenrobot.greendao.query.QueryBuilder;
import de.greenrobot.event.EventBus;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Implements IDaoHelper for Message rows; the generic T parameters are cast to Message at run
 * time, so passing another type ends in a caught ClassCastException and a false result.
 */
public class MessageDaoHelper implements IDaoHelper {

    private static final String LOG_TAG = "MessageDaoHelper";
    private static final String TAG = "MessageDaoHelper";

    /**
     * Static description of the EventBus.post call, built once in the static initializer and
     * shared by every join point that notifyEventBus creates.
     */
    private static JoinPoint.StaticPart postStaticPart;

    private MessageDao messageDao;
    /**
     * Cached singleton; release sets it to null, so the next getInstance builds a new helper that
     * fetches the DAO again.
     */
    private static MessageDaoHelper instance;

    static {
        initJoinPoints();
    }

    // Join point describing the EventBus.post call that is routed through the Hugo aspect
    private static void initJoinPoints() {
        Factory factory = new Factory("MessageDaoHelper.java", MessageDaoHelper.class);
        postStaticPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "post", "de.greenrobot.event.EventBus", "java.lang.Object", "event", "",
                        "void"), 290);
    }

    /**
     * Creates the helper on the first call, or on the first call after release.
     */
    public static MessageDaoHelper getInstance() {
        if (instance == null) {
            instance = new MessageDaoHelper();
        }
        return instance;

    }

    /**
     * Fetches the MessageDao from DbManager's session; if that throws, the exception is logged and
     * messageDao stays null, which turns the other methods into no-ops returning false, null or 0.
     */
    public MessageDaoHelper() {
        try {
            MyLogger.getLogger().e("MessageDaoHelper init form DbManage dao session!");
            messageDao = DbManager.getInstance().getDaoSession().getMessageDao();
        } catch (Exception e) {
            e.printStackTrace();
            MyLogger.getLogger().e("MessageDaoHelper constructor exception!", e);
        }

    }

    /**
     * Inserts or replaces one Message, then posts an event of type 1 for its conversation and
     * ConvChangeEvent(1); returns false for a null DAO or argument, or when t is not a Message.
     */
    @Override
    public <T> boolean addData(T t) {
        try {
            if (messageDao == null || null == t) {
                return false;
            }
            Message message = (Message) t;
            // A message with a null or 0 id is treated as not yet stored, e.g. id 0 gives isNew
            // true and id 57 gives false.
            boolean isNew = false;
            if (null == message.getId() || message.getId() == 0) {
                isNew = true;
            }
            // Only a new message with content type -2 and send_recv 1 is marked read (1) before
            // saving and handed to JiMaoManager; re-saving a message that already has an id skips
            // both.
            if (message.getContent_type() == -2
                    && message.getSend_recv() == 1
                    && isNew) {
                message.setRead(1);
                JiMaoManager.getInstance(RCSApp.getInstance()).onReceiverMessage(message);
            }
            messageDao.insertOrReplace(message);
            notifyEventBus(new MessageDbOperateEvent(1, message.getConversation_id()));
            notifyEventBus(new ConvChangeEvent(1));
            return true;
        } catch (ClassCastException ce) {
            ce.printStackTrace();
        }
        return false;
    }

    /**
     * Updates all given messages in one transaction and posts no event; returns false only for a
     * null DAO or list.
     */
    public boolean updateDataInTh(List<Message> ts) {
        try {
            if (messageDao == null || null == ts) {
                return false;
            }
            messageDao.updateInTx(ts);
            return true;
        } catch (ClassCastException ce) {
            ce.printStackTrace();
        }
        return false;
    }

    /**
     * Saves the batch in one transaction, then posts one ConvChangeEvent(1), one type-1 event per
     * distinct conversation, and hands at most one matching message to JiMaoManager. A non-List
     * iterable fails the cast before anything is written; an element that is not a Message fails
     * in the loop after the rows are already saved, yet false is returned.
     */
    @Override
    public <T> boolean addList(Iterable<T> t) {
        try {
            if (messageDao == null || null == t) {
                return false;
            }
            messageDao.insertOrReplaceInTx((List) t);
            notifyEventBus(new ConvChangeEvent(1));
            // Map used as a set of conversation ids, so a batch of 10 messages from 2
            // conversations posts just 2 MessageDbOperateEvents.
            Map<String, Boolean> convIdList = new HashMap<String, Boolean>();
            // Ensures only the first received content-type -2 message of the batch reaches
            // JiMaoManager; unlike addData, messages here are not marked read.
            boolean hasJimaoMessage = false;
            for (Message msg : (List<Message>) t) {
                convIdList.put(msg.getConversation_id(), true);
                if (msg.getContent_type() == -2
                        && msg.getSend_recv() == 1
                        && !hasJimaoMessage) {
                    JiMaoManager.getInstance(RCSApp.getInstance()).onReceiverMessage(msg);
                    hasJimaoMessage = true;
                }
            }
            for (Map.Entry<String, Boolean> entry : convIdList.entrySet()) {
                notifyEventBus(new MessageDbOperateEvent(1, entry.getKey()));
            }
            return true;
        } catch (ClassCastException ce) {
        }
        return false;
    }

    /**
     * 单独插入聊天室历史消息列表，只插入本地还不存在（按packet id判断）的消息
     */
    public <T> boolean addHistoryList(Iterable<T> t) {
        try {
            if (messageDao == null || null == t) {
                return false;
            }
            List<T> msgs = (List<T>) t;
            boolean hasData = false;
            // Each message costs one packet-id lookup and is inserted only when no row has that
            // packet id, so reloading the same history page inserts nothing and posts nothing. A
            // packet id repeated within the list is inserted once, because the first insert is
            // visible to the next lookup; an empty packet id always inserts, since the lookup
            // returns null for it.
            for (Message msg : (List<Message>) msgs) {
                Message iMsg = getDataByPacketId(msg.getPacket_id());
                if (iMsg == null) {
                    messageDao.insert(msg);
                    hasData = true;
                }
            }
            // A single type-4 event names the first message's conversation, so a list spanning
            // several conversations is reported under that one only.
            if (hasData && msgs.size() > 0) {
                notifyEventBus(new MessageDbOperateEvent(4, ((Message) msgs.get(0)).getConversation_id()));
            }
            return true;
        } catch (ClassCastException ce) {
            ce.printStackTrace();
        }
        return false;
    }

    /**
     * 此方法的updateData会发出更新数据事件
     */
    @Override
    public <T> boolean updateData(T t) {
        // Posts a type-2 event for the message's conversation and ConvChangeEvent(2) after the
        // update; a non-Message argument fails at the cast and returns false.
        try {
            if (messageDao == null || null == t) {
                return false;
            }
            messageDao.update((Message) t);
            notifyEventBus(new MessageDbOperateEvent(2, ((Message) t).getConversation_id()));
            notifyEventBus(new ConvChangeEvent(2));
            return true;
        } catch (ClassCastException ce) {
            ce.printStackTrace();
        }
        return false;
    }

    /**
     * @param need_notify 是否需要发updata的事件
     */
    public <T> boolean updateData(T t, boolean need_notify) {
        try {
            if (messageDao == null || null == t) {
                return false;
            }
            messageDao.update((Message) t);
            // With need_notify false the row changes silently; changeMessageFormat relies on this
            // for its bulk rewrite.
            if (need_notify) {
                notifyEventBus(new MessageDbOperateEvent(2, ((Message) t).getConversation_id()));
                notifyEventBus(new ConvChangeEvent(2));
            }
            return true;
        } catch (ClassCastException ce) {
            ce.printStackTrace();
        }
        return false;
    }

    /**
     * Parses id as the long primary key (a non-numeric id throws NumberFormatException, which is
     * not caught here) and loads the row first so its conversation id is still known after
     * deletion, then posts a type-3 event and refreshes the conversation preview.
     */
    @Override
    public boolean deleteData(String id) {
        if (messageDao == null || TextUtils.isEmpty(id)) {
            return false;
        }
        Message dbData = messageDao.load(Long.parseLong(id));
        if (dbData == null) {
            return false;
        }
        messageDao.deleteByKey(Long.parseLong(id));
        notifyEventBus(new MessageDbOperateEvent(3, dbData.getConversation_id()));
        updateConversationAfterDelete(dbData);
        return true;
    }

    /**
     * Same steps as deleteData(String), but forwards the caller's pos in the event and returns
     * nothing.
     */
    public void deleteData(String id, int pos) {
        if (messageDao == null || TextUtils.isEmpty(id)) {
            return;
        }
        Message dbData = messageDao.load(Long.parseLong(id));
        if (dbData == null) {
            return;
        }
        messageDao.deleteByKey(Long.parseLong(id));
        notifyEventBus(new MessageDbOperateEvent(3, dbData.getConversation_id(), pos));
        updateConversationAfterDelete(dbData);
    }

    /**
     * Deletes every element in one transaction; the event and conversation refresh use only the
     * first element's conversation, and an empty list deletes nothing and posts nothing.
     */
    @Override
    public <T> boolean deleteList(Iterable<T> t) {
        try {
            if (messageDao == null || null == t) {
                return false;
            }
            messageDao.deleteInTx((List) t);
            if (((List) t).size() != 0) {
                notifyEventBus(new MessageDbOperateEvent(3, ((Message) ((List) t).get(0)).getConversation_id()));
                updateConversationAfterDelete(((Message) ((List) t).get(0)));
            }
            return true;
        } catch (ClassCastException ce) {
        }
        return false;
    }

    /**
     * Parses id as a long key; a non-numeric id throws NumberFormatException, which the
     * ClassCastException handler does not catch.
     */
    @Override
    public Message getDataById(String id) {
        try {
            if (messageDao == null || TextUtils.isEmpty(id)) {
                return null;
            }
            return messageDao.load(Long.parseLong(id));
        } catch (ClassCastException ce) {
        }
        return null;
    }

    /**
     * When several rows share the packet id, the one with the lowest id is returned; an empty
     * packet id or no match gives null.
     */
    public Message getDataByPacketId(String packetId) {
        try {
            if (messageDao == null || TextUtils.isEmpty(packetId)) {
                return null;
            }
            QueryBuilder<Message> qb = messageDao.queryBuilder();
            qb.where(MessageDao.Properties.Packet_id.eq(packetId));
            qb.orderAsc(MessageDao.Properties.Id);
            List<Message> list = qb.list();
            return list.size() > 0 ? list.get(0) : null;
        } catch (ClassCastException ce) {
            ce.printStackTrace();
        }
        return null;
    }

    @Override
    public List getAllData() {
        if (messageDao == null) {
            return null;
        }
        QueryBuilder<Message> qb = messageDao.queryBuilder();
        return qb.list();
    }

    /**
     * Counts rows whose primary key equals key, passing the string as the bound value; a count of
     * 0 gives false.
     */
    @Override
    public boolean hasKey(String key) {
        boolean result = false;
        if (messageDao == null || TextUtils.isEmpty(key)) {
            return result;
        }
        QueryBuilder<Message> qb = messageDao.queryBuilder();
        qb.where(MessageDao.Properties.Id.eq(key));
        long count = qb.buildCount().count();
        if (count > 0) {
            result = true;
        }
        return result;
    }

    @Override
    public long getTotalCount() {
        if (messageDao == null) {
            return 0;
        }
        QueryBuilder<Message> qb = messageDao.queryBuilder();
        return qb.buildCount().count();
    }

    @Override
    public boolean deleteAll() {
        if (messageDao == null) {
            return false;
        }
        messageDao.deleteAll();
        return true;
    }

    /**
     * Target reached from EventPostClosure.run when the Hugo advice proceeds; helper and point are
     * not read here.
     */
    static final void postEvent(MessageDaoHelper helper, EventBus bus, Object event, JoinPoint point) {
        bus.post(event);
    }

    /**
     * Posts the given event to the event bus.
     */
    @Override
    public void notifyEventBus(IEventType event) {
        try {
            EventBus bus = EventBus.getDefault();
            // The join point records this helper as caller, the bus as target and the event as
            // argument, matching postStaticPart.
            JoinPoint point = Factory.makeJP(postStaticPart, this, bus, event);
            Hugo hugo = Hugo.aspectOf();
            // Order must match the indexes EventPostClosure.run reads: helper, bus, event, join
            // point.
            Object[] state = {this, bus, event, point};
            // the post goes through the Hugo aspect, which logs the event
            hugo.eventBusLog(new EventPostClosure(state).linkClosureAndJoinPoint(4112));
        } catch (Throwable thrown) {
            // Any throwable from the advice or the post, checked ones included, leaves this method
            // as is through rethrow.
            throw rethrow(thrown);
        }
    }

    /**
     * 获取会话中所有未被删除的消息
     */
    public List getAllMessageByConversation(long id) {
        // Filters only by conversation id, no status condition, in ascending id order.
        if (messageDao == null) {
            return null;
        }
        QueryBuilder<Message> qb = messageDao.queryBuilder();
        qb.where(MessageDao.Properties.Conversation_id.eq(id));
        qb.orderAsc(MessageDao.Properties.Id);
        List<Message> msgs = qb.list();
        return msgs;
    }

    /**
     * Returns the lowest-id message whose JimaoId equals jimao_id, or null when none matches.
     */
    public Message getJMMessage(long jimao_id){
        if (messageDao == null) {
            return  null;
        }
        QueryBuilder<Message> qb = messageDao.queryBuilder();
        qb.where(MessageDao.Properties.JimaoId.isNotNull(),MessageDao.Properties.JimaoId.eq(jimao_id));
        qb.orderAsc(MessageDao.Properties.Id);
        List<Message> msgs = qb.list();
        if(qb.list().size() > 0){
            return msgs.get(0);
        }
        return  null;
    }

    /**
     * Starts true and turns false for a null DAO or when the conversation has no message with
     * send_recv 1 and read value 1 whose AtContacts text contains uid. The LIKE match is a
     * substring test, so uid 12 also matches a list holding 123.
     */
    public boolean getAtMeMessage(long conversationId,String uid){
        boolean hasAtMeMessage = true;
        if (messageDao == null) {
            hasAtMeMessage = false;
        }else {
            QueryBuilder qb = messageDao.queryBuilder();
            qb.where(MessageDao.Properties.Send_recv.eq(1),
                    MessageDao.Properties.Conversation_id.eq(conversationId),
                    MessageDao.Properties.AtContacts.like("%"+uid+"%"),
                    MessageDao.Properties.Read.eq(1));
            qb.orderAsc(MessageDao.Properties.Id);

            long count = qb.buildCount().count();
            if (count <=0 ){
                hasAtMeMessage = false;
            }
        }
        return hasAtMeMessage;
    }

    /**
     * Messages with a JimaoId, send_recv 1 and read value 1, in ascending id order.
     */
    public List getJMMessage(){
        if (messageDao == null) {
            return  null;
        }
        QueryBuilder<Message> qb = messageDao.queryBuilder();
        qb.where(MessageDao.Properties.JimaoId.isNotNull(),MessageDao.Properties.Read.eq(1),
                MessageDao.Properties.Send_recv.eq(1));
        qb.orderAsc(MessageDao.Properties.Id);
        List<Message> msgs = qb.list();
        return  msgs;
    }

    /**
     * Counts the same set as getJMMessage() but also requires JimaoId above 0; the ordering does
     * not affect the count.
     */
    public long getJMMessageNoReadSize(){
        if (messageDao == null) {
            return  0l;
        }
        QueryBuilder<Message> qb = messageDao.queryBuilder();
        qb.where(MessageDao.Properties.JimaoId.isNotNull(),MessageDao.Properties.JimaoId.gt(0),
                MessageDao.Properties.Read.eq(1),
                MessageDao.Properties.Send_recv.eq(1));
        qb.orderAsc(MessageDao.Properties.Id);
        long sum = qb.buildCount().count();
        return  sum;
    }

    /**
     * 获取最新的限制条数的消息，排除掉status为-1的消息，从数据库取出来要根据Message.id排序
     *
     * @param msg_id 指定从哪条消息开始取更早的消息
     * @param size    限制的条数
     */
    public List getMessageHistorySize(final long conv_id,long msg_id, int size) {
        if (messageDao == null) {
            return null;
        }
        QueryBuilder<Message> qb = messageDao.queryBuilder();
        //这里需要注意传递进来的 msg_id 必须是时间晚于数据库中的 id 才可以，否则获取到的数据就会是未来时间的，也就是更新的一段
        qb.where(MessageDao.Properties.Conversation_id.eq(conv_id),
                MessageDao.Properties.Id.lt(msg_id),
                MessageDao.Properties.Status.notEq(-1));
        // Descending order plus limit keeps the size newest messages below msg_id, and the sort
        // then flips them to ascending; e.g. ids 1 to 10, msg_id 8, size 3 selects 7, 6, 5 and
        // returns 5, 6, 7. Rows with status -1, the status drafts are stored with, are excluded.
        qb.orderDesc(MessageDao.Properties.Id);
        // A size of 0 or less means no limit.
        if (size > 0) {
            qb.limit(size);
        }
        List<Message> msgs = qb.list();
        // Reorders the page by ascending id before returning it.
        Collections.sort(msgs, new Comparator<Message>() {
            @Override
            public int compare(Message o1, Message o2) {
                if (o2.getId() < o1.getId()) {
                    return 1;
                } else {
                    if (o2.getId() == o1.getId()) {
                        return 0;
                    } else {
                        return -1;
                    }
                }
            }
        });
        return msgs;
    }

    public List getMessageNewSize(long conv_id, long msg_id, int size) {
        MyLogger.getLogger().d("MessageDaoHelper getMessageNewSize: conversation id is:"+conv_id+",msg_id is:"+msg_id+",size:"+size+",messagedao is null ? "+(messageDao == null));
        if (messageDao == null) {
            return null;
        }

        QueryBuilder<Message> qb = messageDao.queryBuilder();
        // msg_id -1 means no lower bound, giving the newest size messages of the conversation;
        // otherwise only ids above msg_id qualify, but still the newest size of them are kept,
        // e.g. ids 1 to 10, msg_id 3, size 4 returns 7, 8, 9, 10 rather than 4 to 7.
        if (msg_id == -1) {
            qb.where(MessageDao.Properties.Conversation_id.eq(conv_id),
                    MessageDao.Properties.Status.notEq(-1));
        } else {
            qb.where(MessageDao.Properties.Conversation_id.eq(conv_id),
                    MessageDao.Properties.Id.gt(msg_id),
                    MessageDao.Properties.Status.notEq(-1));
        }

        qb.orderDesc(MessageDao.Properties.Id);
        if (size > 0) {
            qb.limit(size);
        }
        List<Message> msgs = qb.list();
        Collections.sort(msgs, new Comparator<Message>() {
            @Override
            public int compare(Message o1, Message o2) {
                if (o2.getId() < o1.getId()) {
                    return 1;
                } else {
                    if (o2.getId() == o1.getId()) {
                        return 0;
                    } else {
                        return -1;
                    }
                }
            }
        });
        return msgs;
    }

    /**
     * A null msg_time takes the whole conversation; otherwise new_then picks messages strictly
     * after msg_time and false picks those strictly before it. Either way the query keeps the size
     * latest by time, and the sort returns them oldest first with id breaking ties between equal
     * times.
     */
    public List getMessageNewSizeByTime(long conv_id, Date msg_time, int size, boolean new_then) {
        if (messageDao == null) {
            return null;
        }

        QueryBuilder<Message> qb = messageDao.queryBuilder();
        if (msg_time == null) {
            qb.where(MessageDao.Properties.Conversation_id.eq(conv_id),
                    MessageDao.Properties.Status.notEq(-1));
        } else {
            if (new_then) {
                qb.where(MessageDao.Properties.Conversation_id.eq(conv_id),
                        MessageDao.Properties.Time.gt(msg_time),
                        MessageDao.Properties.Status.notEq(-1));
            } else {
                qb.where(MessageDao.Properties.Conversation_id.eq(conv_id),
                        MessageDao.Properties.Time.lt(msg_time),
                        MessageDao.Properties.Status.notEq(-1));
            }
        }
        qb.orderDesc(MessageDao.Properties.Time);
        if (size > 0) {
            qb.limit(size);
        }
        List<Message> msgs = qb.list();
        Collections.sort(msgs, new Comparator<Message>() {
            @Override
            public int compare(Message o1, Message o2) {
                int c = o1.getTime().compareTo(o2.getTime());
                return c != 0 ? c : o1.getId().compareTo(o2.getId());
            }
        });
        return msgs;
    }


    public List getMessageWithID(long conv_id, long msg_id) {
        if (messageDao == null) {
            return null;
        }
        QueryBuilder<Message> qb = messageDao.queryBuilder();
        // Everything from msg_id inclusive upward, without a limit, skipping status -1 rows, in
        // ascending id order.
        qb.where(MessageDao.Properties.Conversation_id.eq(conv_id),
                MessageDao.Properties.Id.ge(msg_id),
                MessageDao.Properties.Status.notEq(-1));
        qb.orderAsc(MessageDao.Properties.Id);

        List<Message> msgs = qb.list();
        return msgs;
    }


    public List getImageMessageByConversation(long conv_id) {
        if (messageDao == null) {
            return null;
        }
        QueryBuilder<Message> qb = messageDao.queryBuilder();
        // Messages of content type 1 in the conversation, skipping status -1 rows, in ascending id
        // order.
        qb.where(MessageDao.Properties.Conversation_id.eq(conv_id),
                MessageDao.Properties.Content_type.eq(1),
                MessageDao.Properties.Status.notEq(-1));
        qb.orderAsc(MessageDao.Properties.Id);
        List<Message> msgs = qb.list();
        return msgs;
    }

    public Message getDraftMessageByConversation(long conversationId) {
        if (messageDao == null) {
            return null;
        }
        QueryBuilder<Message> qb = messageDao.queryBuilder();
        // A draft is found here as a content type 0 row with status -1; when several exist the one
        // with the highest id wins.
        qb.where(MessageDao.Properties.Conversation_id.eq(conversationId),
                MessageDao.Properties.Content_type.eq(0),
                MessageDao.Properties.Status.eq(-1));

        qb.orderDesc(MessageDao.Properties.Id);
        if (qb.list().size() == 0) {
            return null;
        }
        return qb.list().get(0);
    }

    public void deleteDraftMessageByConversation(long conversationId) {
        if (messageDao == null) {
            return;
        }
        // Deletes the draft without a MessageDbOperateEvent, but the conversation refresh still
        // posts ConvChangeEvent(2).
        Message draft = getDraftMessageByConversation(conversationId);
        if (draft != null) {
            messageDao.delete(draft);
            updateConversationAfterDelete(draft);
        }
    }

    public List<Message> queryMessageForSearch(String searchContent, int size) {
        if (messageDao == null) {
            return null;
        } else {
            QueryBuilder queryBuilder = messageDao.queryBuilder();
            // Substring match on type 0 content, newest by time first, at most size results when
            // size is above 0; % or _ inside searchContent act as LIKE wildcards.
            queryBuilder.where(MessageDao.Properties.Content_type.eq(0), MessageDao.Properties.Content.like("%" + searchContent + "%"));
            if (size > 0) {
                queryBuilder.limit(size);
            }

            queryBuilder.orderDesc(MessageDao.Properties.Time);
            return queryBuilder.list();
        }
    }

    /**
     * Must run after the row is removed so the preview comes from what remains. Takes the latest
     * remaining message by time and stores its content, send_recv, status and content type as
     * strings, e.g. send_recv 1 becomes "1", and sets the total to the remaining row count, drafts
     * included. With no rows left every preview field becomes an empty string and the count 0.
     */
    private void updateConversationAfterDelete(Message message) {
        Conversation cov = ConversationDaoHelper.getInstance().getDataById(message.getConversation_id());
        QueryBuilder<Message> qb = messageDao.queryBuilder();
        qb.where(MessageDao.Properties.Conversation_id.eq(message.getConversation_id()));
        qb.orderDesc(MessageDao.Properties.Time);
        if (qb.list().size() == 0) {
            cov.setMsg_content("");
            cov.setMsg_send_recv("");
            cov.setMsg_status("");
            cov.setMsg_content_type("");
            cov.setTotal_count(0);
        } else {
            cov.setMsg_content(qb.list().get(0).getContent());
            cov.setMsg_send_recv(qb.list().get(0).getSend_recv() + "");
            cov.setMsg_status(qb.list().get(0).getStatus() + "");
            cov.setMsg_content_type(qb.list().get(0).getContent_type() + "");
            cov.setTotal_count(qb.list().size());
        }
        ConversationDaoHelper.getInstance().updateData(cov);
        // Posts ConvChangeEvent(2), the same type updateData uses, so listeners refresh the
        // conversation.
        notifyEventBus(new ConvChangeEvent(2));
    }

    public void updateMessageAction() {
        MyLogger.getLogger().d("MessageDaoHelper::updateMessageAction");
        if (messageDao != null) {
            QueryBuilder<Message> queryBuilder = messageDao.queryBuilder();
            // Every message with status 0 or 1 is set to status 3 and saved in one transaction,
            // without posting events.
            queryBuilder.whereOr(MessageDao.Properties.Status.eq(1),
                    MessageDao.Properties.Status.eq(0));
            List<Message> list = queryBuilder.list();

            for (Message m : list) {
                m.setStatus(3);
            }

            messageDao.updateInTx(list);
        }
    }


    public void release() {
        MyLogger.getLogger().d("MessageDaoHelper release");
        // Only drops the cached singleton; anyone still holding the old helper keeps using its
        // DAO.
        instance = null;
    }

    private void copyMessage(Message destinMessage, Message sourceMessage) {

    }

    public String getNewMessageAddressByConversationId(String conversationId) {
        String address = "";
        if (messageDao != null) {
            QueryBuilder<Message> qb = messageDao.queryBuilder();
            // Address of the latest message by time in the conversation; an empty string when
            // there is none or the DAO is null.
            qb.where(MessageDao.Properties.Conversation_id.eq(conversationId));
            qb.orderDesc(MessageDao.Properties.Time);
            if (qb.list().size() == 0) {
                address = "";
            } else {
                address = qb.list().get(0).getAddress();
            }
        }
        return address;
    }

    /**
     * 判断是否是位置消息
     */
    public boolean isLocationMessage(String message_extra,String content) {
        // A non-empty extra decides alone and only "location" matches. With an empty extra the
        // content must contain all five key names, checked as plain substrings rather than parsed
        // JSON, so "subtitle" alone also satisfies the "title" check.
        boolean isLocation = false;
        if (TextUtils.isEmpty(message_extra)) {
            if (!TextUtils.isEmpty(content)
                    && content.contains("subtitle") && content.contains("title")
                    && content.contains("longitude") && content.contains("latitude") && content.contains("url")) {
                isLocation = true;
            }
        } else {
            if (message_extra.equals("location")){
                isLocation = true;
            }
        }
        return isLocation;
    }

    /**
     * 判断是否是云文件消息
     */
    public boolean isCloudFileMessage(String message_extra,String content) {
        // Same rule as isLocationMessage, with extra "cloud_file" or all seven key names present
        // as substrings of the content.
        boolean isCloudFile = false;
        if (TextUtils.isEmpty(message_extra)) {
            if (!TextUtils.isEmpty(content)
                    && content.contains("path") && content.contains("name")
                    && content.contains("size_string") && content.contains("version")
                    && content.contains("bytes") && content.contains("creator_id") && content.contains("create_time")) {
                isCloudFile = true;
            }
        } else {
            if (message_extra.equals("cloud_file")){
                isCloudFile = true;
            }
        }
        return isCloudFile;
    }

    /**
     * 判断是否是图文消息
     */
    public boolean isRichTextMessage(String message_extra,String content) {
        // Same rule as isLocationMessage, with extra "richText" or all five key names present as
        // substrings of the content.
        boolean isRichTextFile = false;
        if (TextUtils.isEmpty(message_extra)) {
            if (!TextUtils.isEmpty(content)
                    && content.contains("picture") && content.contains("subject")
                    && content.contains("preview") && content.contains("contentUrl") && content.contains("source")) {
                isRichTextFile = true;
            }
        } else {
            if (message_extra.equals("richText")){
                isRichTextFile = true;
            }
        }
        return isRichTextFile;
    }

    /**
     * 修改消息类型，针对历史消息类型判断的兼容性升级
     * 新的消息类型没有content_type == 111的消息,所以这里将旧的有用信息给保存至新的消息字段
     */
    public void changeMessageFormat() {
        if (messageDao != null) {
            QueryBuilder<Message> queryBuilder = messageDao.queryBuilder();
            queryBuilder.where(MessageDao.Properties.Content_type.eq(111));
            List<Message> list = queryBuilder.list();
            if (list != null && list.size() > 0) {
                // Each content type 111 row is classified by trying location first, then rich
                // text, then cloud file, so content matching several takes the first; rows
                // matching none stay type 111.
                for (Message message : queryBuilder.list()) {
                    if (isLocationMessage(message.getExtra(),message.getContent())) {
                        // The new type is set before parsing, so if parsing fails the change stays
                        // in memory and the row is not saved.
                        message.setContent_type(10);
                        try {
                            JSONObject jOriginContent = JSON.parseObject(message.getContent());
                            // Stores latitude and longitude joined by an underscore, e.g. 31.2 and
                            // 121.5 become 31.2_121.5, and sets scale to the fixed string 0.62.
                            message.setDuration(jOriginContent.getString("latitude") + "_" + jOriginContent.getString("longitude"));
                            message.setTitle(jOriginContent.getString("title"));
                            message.setThumb_url(jOriginContent.getString("url"));
                            message.setScale("0.62");
                            // Saved with need_notify false, so the migration posts no events for
                            // the rewritten rows.
                            MessageDaoHelper.getInstance().updateData(message,false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (isRichTextMessage(message.getExtra(),message.getContent())) {
                        message.setContent_type(12);
                        JSONObject jOriginContent = null;
                        try {
                            jOriginContent = JSON.parseObject(message.getContent());
                            message.setTitle(jOriginContent.getString("subject"));
                            message.setThumb_url(jOriginContent.getString("picture"));
                            message.setOrigin_url(jOriginContent.getString("contentUrl"));
                            message.setDuration(jOriginContent.getString("preview"));
                            MessageDaoHelper.getInstance().updateData(message,false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (isCloudFileMessage(message.getExtra(),message.getContent())) {
                        message.setContent_type(5);
                        try {
                            JSONObject jContent = JSON.parseObject(message.getContent());
                            // A null parse result skips the update here; the other branches rely
                            // on the catch for that case.
                            if (jContent != null) {
                                message.setTitle(jContent.getString("name"));
                                message.setOrigin_url(jContent.getString("path"));
                                message.setScale(jContent.getString("size_string"));
                                MessageDaoHelper.getInstance().updateData(message,false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    // Rethrows any throwable unchecked, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable propagates unchanged, and
        // the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
