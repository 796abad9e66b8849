/*
 * Reads and writes the stored conversation list through greenDAO's ConversationDao, shared by a
 * lazily created singleton that release() drops. Each write is followed by a ConvChangeEvent on
 * the default EventBus so that screens showing the list can reload. The read-state and pin helpers
 * load a row by id, change it and write it back through updateData, so they post events as well.
 * Ids come in as decimal strings and are parsed to the long primary key.
 */
package com.evrerel.ercs.biz.chat.daohelper;

import android.text.TextUtils;

import com.evrerel.ercs.biz.chat.event.ConvChangeEvent;
import com.evrerel.ercs.tech.db.DbManager;
import com.evrerel.ercs.tech.db.bean.Conversation;
import com.evrerel.ercs.tech.db.bean.Notification;
import com.evrerel.ercs.tech.db.dao.ConversationDao;
import com.evrerel.ercs.tech.db.daohelper.IDaoHelper;
import com.evrerel.ercs.tech.db.daohelper.IEventType;
import com.evrerel.ercs.tech.log.MyLogger;

import de.greenrobot.event.EventBus;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Conversation list over greenDAO. Every write posts a ConvChangeEvent: 1 add, 2 update, 3 delete
 * (markConversationReaded may pass -1000). Every method first checks that the DAO exists.
 */
public class ConversationDaoHelper extends IDaoHelper {
    private static final String TAG = "ConversationDaoHelper";
    private static ConversationDaoHelper instance;
    private ConversationDao conversationDao;

    public static ConversationDaoHelper getInstance() {
        if (instance == null) {
            instance = new ConversationDaoHelper();
        }
        return instance;
    }

    public ConversationDaoHelper() {
        try {
            // If the database session is not ready, the exception is only logged. The DAO then
            // stays null and the helper answers false, null or 0 until release() lets getInstance
            // build a new one.
            conversationDao = DbManager.getInstance().getDaoSession().getConversationDao();
        } catch (Exception e) {
            MyLogger.getLogger(TAG).e("constructor exception " + e);
        }
    }

    public <T> boolean addData(T t) {
        try {
            if (conversationDao == null || t == null) {
                return false;
            }
            // insertOrReplace overwrites a row with the same key, and the event still reports an
            // insert.
            conversationDao.insertOrReplace((Conversation) t);
            notifyEventBus(new ConvChangeEvent(ConvChangeEvent.TYPE_INSERT));
            return true;
        } catch (ClassCastException e) {
            return false;
        }
    }

    public <T> boolean addList(Iterable<T> t) {
        try {
            if (conversationDao == null || t == null) {
                return false;
            }
            // The Iterable must actually be a List. All its rows are written in one transaction.
            conversationDao.insertOrReplaceInTx((List<Conversation>) t);
            notifyEventBus(new ConvChangeEvent(ConvChangeEvent.TYPE_INSERT));
            return true;
        } catch (ClassCastException e) {
            return false;
        }
    }

    public <T> boolean updateData(T t, int type) {
        try {
            if (conversationDao == null || t == null) {
                return false;
            }
            conversationDao.update((Conversation) t);
            // The caller's type goes into the event unchanged, so subscribers can tell a plain
            // update from other kinds.
            notifyEventBus(new ConvChangeEvent(type));
            return true;
        } catch (ClassCastException e) {
            return false;
        }
    }

    public <T> boolean updateData(T t) {
        // 2 is the update event code.
        return updateData(t, 2);
    }

    public boolean deleteData(String id) {
        if (conversationDao == null || TextUtils.isEmpty(id)) {
            return false;
        }
        // The id must be a decimal number: "42" deletes key 42, while text such as "abc" throws
        // NumberFormatException to the caller.
        conversationDao.deleteByKey(Long.parseLong(id));
        notifyEventBus(new ConvChangeEvent(ConvChangeEvent.TYPE_DELETE));
        return true;
    }

    public <T> boolean deleteList(Iterable<T> t) {
        try {
            if (conversationDao == null || t == null) {
                return false;
            }
            conversationDao.deleteInTx((List<Conversation>) t);
            notifyEventBus(new ConvChangeEvent(ConvChangeEvent.TYPE_DELETE));
            return true;
        } catch (ClassCastException e) {
            return false;
        }
    }

    public Conversation getDataById(String id) {
        if (conversationDao == null || TextUtils.isEmpty(id)) {
            return null;
        }
        // load gives null when no row has this key.
        return conversationDao.load(Long.parseLong(id));
    }

    public List<Conversation> getAllData() {
        if (conversationDao == null) {
            return null;
        }
        return conversationDao.queryBuilder().list();
    }

    /**
     * Pinned conversations first, each group newest edit first.
     */
    public List<Conversation> getAllOrderData() {
        if (conversationDao == null) {
            return null;
        }
        // Uses two queries instead of one sort on two columns: first the pinned rows (Top > 0),
        // then the rest, where a null Top counts as not pinned. Example: A (top 1, edited 10:00),
        // B (top 0, 11:00), C (top null, 9:00) and D (top 1, 12:00) come out as D, A, B, C.
        QueryBuilder<Conversation> qb = conversationDao.queryBuilder();
        qb.where(ConversationDao.Properties.Top.gt(0));
        qb.orderDesc(ConversationDao.Properties.Edit_date);
        List<Conversation> list = qb.list();
        qb = conversationDao.queryBuilder();
        qb.whereOr(ConversationDao.Properties.Top.eq(0), ConversationDao.Properties.Top.isNull());
        qb.orderDesc(ConversationDao.Properties.Edit_date);
        list.addAll(qb.list());
        return list;
    }

    /**
     * Every conversation, newest edit first, pinned or not (the day flow).
     */
    public List<Conversation> getFlowData() {
        if (conversationDao == null) {
            return null;
        }
        return conversationDao.queryBuilder().orderDesc(ConversationDao.Properties.Edit_date).list();
    }

    public Conversation getTelConfData() {
        return getConversationByType(6);
    }

    public boolean isMailConversationExit() {
        if (conversationDao == null) {
            return true;
        }
        return getConversationByType(3) != null;
    }

    /**
     * The first conversation with this address, or null.
     */
    public Conversation getConversationByAddress(String address) {
        if (conversationDao == null) {
            return null;
        }
        // limit(1) reads a single row. With several matches no order is set, so which one comes
        // back is up to the database.
        List<Conversation> list = conversationDao.queryBuilder()
                .where(ConversationDao.Properties.Recipient_address.eq(address)).limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }

    public Conversation getDataByAddress(String address) {
        return getConversationByAddress(address);
    }

    public Conversation getConversationByType(int type) {
        if (conversationDao == null) {
            return null;
        }
        List<Conversation> list = conversationDao.queryBuilder()
                .where(ConversationDao.Properties.Type.eq(type)).limit(1).list();
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Sums the unread messages of the conversations that are not muted (notify 0, the default).
     */
    public int getConversationUnreadNum() {
        int total = 0;
        if (conversationDao != null) {
            List<Conversation> list = conversationDao.queryBuilder()
                    .where(ConversationDao.Properties.Unread_count.gt(0)).list();
            // Each unread conversation costs one NotificationDaoHelper lookup. Example: unread
            // counts 3 (no notification row) and 5 (notify 1) give a total of 3.
            for (Conversation conversation : list) {
                Notification nf = NotificationDaoHelper.getInstance().getNotifyByAddress(conversation.getRecipient_address());
                // A missing row, or a null notify value, counts as not muted.
                if (nf == null || nf.get_notify() == null || nf.get_notify() == 0) {
                    total += conversation.getUnread_count();
                }
            }
        }
        return total;
    }

    public void markConversationReaded(String conversationId, boolean changeState) {
        Conversation conversation = getDataById(conversationId);
        if (conversation != null) {
            conversation.setUnread_count(0);
            // The zero unread count is always written. When changeState is false, the event
            // carries -1000 instead of the update code.
            updateData(conversation, changeState ? 2 : -1000);
        }
    }

    /**
     * A new edit date moves the conversation to the head of the pinned group.
     */
    public void setConversationTop(String conversationId) {
        Conversation conversation = getDataById(conversationId);
        if (conversation != null) {
            conversation.setTop(1);
            conversation.setEdit_date(new Date());
            updateData(conversation);
        }
    }

    public void setConversationNotTop(String conversationId) {
        Conversation conversation = getDataById(conversationId);
        if (conversation != null) {
            // The edit date is left as it was, so the conversation drops into the unpinned group
            // at its last edit time.
            conversation.setTop(0);
            updateData(conversation);
        }
    }

    public long getTotalCount() {
        return conversationDao == null ? 0 : conversationDao.count();
    }

    public boolean deleteAll() {
        if (conversationDao == null) {
            return false;
        }
        // Unlike the other writes, this posts no ConvChangeEvent.
        conversationDao.deleteAll();
        return true;
    }

    public void notifyEventBus(IEventType event) {
        EventBus.getDefault().post(event);
    }

    @Override
    public void release() {
        MyLogger.getLogger(TAG).d("ConversationDaoHelper release");
        // Only the singleton reference is cleared. The next getInstance builds a new helper and
        // fetches the DAO again.
        instance = null;
    }
}
