/*
 * Wraps the greenDAO SMSConversation table behind a lazily built singleton with insert, update,
 * delete and query helpers. Each successful write posts an SMSUpdateEvent on the default EventBus
 * so listeners can reload. Deleting one conversation by key also removes its messages through
 * SMSMessageDaoHelper. If the constructor could not get the DAO, it stays null and the methods
 * return false, null or zero without touching the database. release drops the singleton, so the
 * next getInstance fetches the DAO again.
 */
package com.evrerel.ercs.biz.sms.daohelper;

import com.alibaba.fastjson.JSON;
import com.evrerel.ercs.biz.sms.event.SMSUpdateEvent;
import com.evrerel.ercs.tech.db.DbManager;
import com.evrerel.ercs.tech.db.bean.SMSConversation;
import com.evrerel.ercs.tech.db.dao.SMSConversationDao;
import com.evrerel.ercs.tech.db.daohelper.IDaoHelper;
import com.evrerel.ercs.tech.db.daohelper.IEventType;
import com.evrerel.ercs.tech.log.MyLogger;

import de.greenrobot.event.EventBus;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class SMSConversationDaoHelper extends IDaoHelper {

    private static final String TAG = "SMSConversationDaoHelper";
    /**
     * Created on first use by getInstance and cleared by release.
     */
    public static SMSConversationDaoHelper instance;
    SMSConversationDao conversationDao = null;

    public static SMSConversationDaoHelper getInstance() {
        if (instance == null) {
            instance = new SMSConversationDaoHelper();
        }
        return instance;
    }

    private SMSConversationDaoHelper() {
        try {
            // A failure here is only printed, leaving conversationDao null for the checks below.
            conversationDao = DbManager.getInstance().getDaoSession().getSMSConversationDao();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public <T> boolean addData(T t) {
        if (checkData(t)) {
            try {
                SMSConversation conversation = (SMSConversation) t;
                // insertOrReplace overwrites an existing row with the same key instead of failing.
                conversationDao.insertOrReplace(conversation);
                notifyEventBus(new SMSUpdateEvent());
                return true;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return false;
    }

    public <T> boolean addList(Iterable<T> t) {
        if (checkData(t)) {
            try {
                // The Iterable must be a List; otherwise the cast throws, the exception is caught
                // below and false is returned.
                List<SMSConversation> list = (List<SMSConversation>) t;
                conversationDao.insertOrReplaceInTx(list);
                notifyEventBus(new SMSUpdateEvent());
                return true;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return false;
    }

    public <T> boolean updateData(T t) {
        if (checkData(t)) {
            try {
                SMSConversation conversation = (SMSConversation) t;
                // update writes over the row that matches the entity's key.
                conversationDao.update(conversation);
                notifyEventBus(new SMSUpdateEvent());
                return true;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return false;
    }

    public boolean deleteData(String key) {
        return false;
    }

    public boolean deleteData(long key) {
        if (null != conversationDao) {
            try {
                // The conversation row goes first, then the messages whose Conv_id equals the key;
                // the event is posted only after both calls return.
                conversationDao.deleteByKey(key);
                SMSMessageDaoHelper.getInstance().deleteAllDataById(key);
                notifyEventBus(new SMSUpdateEvent());
                return true;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return false;
    }

    public <T> boolean deleteList(Iterable<T> t) {
        if (checkData(t)) {
            try {
                List<SMSConversation> conversations = (List<SMSConversation>) t;
                conversationDao.deleteInTx(conversations);
                notifyEventBus(new SMSUpdateEvent());
                return true;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return false;
    }


    public <T> T getDataById(Long key) {
        return null;
    }

    public SMSConversation getDataById(long key) {
        SMSConversation conversation = null;
        if (null != conversationDao) {
            QueryBuilder<SMSConversation> builder = conversationDao.queryBuilder();
            // unique() expects at most one row and returns null when none match.
            builder.where(SMSConversationDao.Properties.Id.eq(key));
            conversation = builder.unique();
        }
        return conversation;
    }

    public SMSConversation getDataByCreateTime(Date key) {
        SMSConversation conversation = null;
        if (null != conversationDao) {
            QueryBuilder<SMSConversation> builder = conversationDao.queryBuilder();
            builder.where(SMSConversationDao.Properties.Create_time.eq(key));
            conversation = builder.unique();
        }
        return conversation;
    }

    /**
     * Looks for a conversation with a non-null Group_id whose Member_id equals the fastjson form
     * of the list, so the members must be given in the stored order.
     */
    public SMSConversation getDataBySingleMember(List<String> members) {
        SMSConversation conversation = null;
        if (null != conversationDao) {
            QueryBuilder<SMSConversation> builder = conversationDao.queryBuilder();
            builder.where(SMSConversationDao.Properties.Group_id.isNotNull());
            builder.where(SMSConversationDao.Properties.Member_id.eq(JSON.toJSON(members)));
            conversation = builder.unique();
        }
        return conversation;
    }

    public List getAllData() {
        List<SMSConversation> lists = null;
        if (null != conversationDao) {
            QueryBuilder<SMSConversation> builder = conversationDao.queryBuilder();
            // The most recently active conversations come first; null is returned when the DAO is
            // missing.
            builder.orderDesc(SMSConversationDao.Properties.Last_time);
            lists = builder.list();
        }
        return lists;
    }

    public boolean hasKey(String key) {
        return false;
    }

    public boolean hasKey(int key) {
        if (null != conversationDao) {
            QueryBuilder<SMSConversation> builder = conversationDao.queryBuilder();
            builder.where(SMSConversationDao.Properties.Id.eq(key));
            // Counts the matching rows rather than loading them.
            long count = builder.buildCount().count();
            if (count > 0) {
                return true;
            }
        }
        return false;
    }

    public long getTotalCount() {
        long count = 0;
        if (null != conversationDao) {
            QueryBuilder<SMSConversation> builder = conversationDao.queryBuilder();
            count = builder.buildCount().count();
        }
        return count;
    }

    public boolean deleteAll() {
        if (null != conversationDao) {
            // Removes only conversation rows; messages stay in their own table.
            conversationDao.deleteAll();
            notifyEventBus(new SMSUpdateEvent());
            return true;
        } else {
            return false;
        }
    }

    public void notifyEventBus(IEventType event) {
        EventBus.getDefault().post(event);
    }

    /**
     * Shared guard for the write methods: it gives false when the DAO is missing or the argument
     * is null.
     */
    private <T> boolean checkData(T t) {
        if (null == conversationDao) {
            return false;
        } else if (t == null) {
            return false;
        }
        return true;
    }

    @Override
    public void release() {
        // Only the static reference is cleared.
        MyLogger.getLogger(TAG).d(TAG + " release");
        instance = null;
    }
}
