/*
 * Wraps the greenDAO SMSMessage table behind a lazily built singleton, called by the conversation
 * helper and the message adapter. Most writes post an SMSMessageUpdateEvent on the default
 * EventBus; deleteAll and deleteAllDataById post nothing. getHistory pages backwards through one
 * conversation ten messages at a time, with each page returned oldest first. If the constructor
 * could not get the DAO, the methods return false, null or zero.
 */
package com.evrerel.ercs.biz.sms.daohelper;

import com.evrerel.ercs.biz.sms.event.SMSMessageUpdateEvent;
import com.evrerel.ercs.tech.db.DbManager;
import com.evrerel.ercs.tech.db.bean.SMSConversation;
import com.evrerel.ercs.tech.db.bean.SMSMessage;
import com.evrerel.ercs.tech.db.dao.SMSMessageDao;
import com.evrerel.ercs.tech.db.daohelper.IDaoHelper;
import com.evrerel.ercs.tech.db.daohelper.IEventType;
import com.evrerel.ercs.tech.log.MyLogger;

import de.greenrobot.event.EventBus;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class SMSMessageDaoHelper extends IDaoHelper {

    private static final String TAG = "SMSMessageDaoHelper";
    /**
     * Built on first getInstance and cleared by release, like the conversation helper's instance.
     */
    public static SMSMessageDaoHelper instance;
    private SMSMessageDao messageDao = null;

    private SMSMessageDaoHelper() {
        try {
            messageDao = DbManager.getInstance().getDaoSession().getSMSMessageDao();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    public static SMSMessageDaoHelper getInstance() {
        if (instance == null) {
            instance = new SMSMessageDaoHelper();
        }
        return instance;
    }

    public <T> boolean addData(T t) {
        if (checkData(t)) {
            try {
                SMSMessage message = (SMSMessage) t;
                // Replaces any stored message with the same key.
                messageDao.insertOrReplace(message);
                notifyEventBus(new SMSMessageUpdateEvent());
                return true;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return false;
    }

    public <T> boolean addList(Iterable<T> t) {
        if (checkData(t)) {
            // Unlike addData there is no try block, so DAO exceptions reach the caller and no
            // event is posted.
            List<SMSMessage> list = (List<SMSMessage>) t;
            messageDao.insertOrReplaceInTx(list);
            notifyEventBus(new SMSMessageUpdateEvent());
            return true;
        }
        return false;
    }

    /**
     * Example: if creation times rise with ids and a conversation holds messages 1 to 25, a null
     * msg returns 16 to 25; passing message 16 then returns 6 to 15, each page in ascending id
     * order.
     */
    public List<SMSMessage> getHistory(SMSMessage msg, long convId) {
        List<SMSMessage> result = null;
        if (messageDao != null) {
            QueryBuilder<SMSMessage> builder = messageDao.queryBuilder();
            builder.orderDesc(SMSMessageDao.Properties.Create_time);
            builder.where(SMSMessageDao.Properties.Conv_id.eq(convId));
            int pageSize = 10;
            builder.limit(pageSize);
            // A null msg starts from the newest message; otherwise only messages created strictly
            // before msg are kept.
            if (msg == null) {
                result = builder.list();
            } else {
                builder.where(SMSMessageDao.Properties.Create_time.lt(msg.getCreate_time()));
                result = builder.list();
            }
            if (result != null && !result.isEmpty()) {
                // messages still marked as sending are shown as failed
                for (SMSMessage message : result) {
                    // Changes only the returned objects; nothing is written back to the database
                    // here.
                    if (message.getStatus() == 0)
                        message.setStatus(1);
                }
            }
            // The query returns newest first; this sort puts the page in ascending id order for
            // display.
            Collections.sort(result, new Comparator<SMSMessage>() {
                @Override
                public int compare(SMSMessage lhs, SMSMessage rhs) {
                    if (rhs.getId() < lhs.getId())
                        return 1;
                    else if (rhs.getId() == lhs.getId())
                        return 0;
                    else
                        return -1;
                }
            });
        }
        return result;
    }

    public <T> boolean updateData(T t) {
        if (checkData(t)) {
            SMSMessage message = (SMSMessage) t;
            // As in addList, exceptions from update reach the caller.
            messageDao.update(message);
            notifyEventBus(new SMSMessageUpdateEvent());
            return true;
        } else {
            return false;
        }
    }


    public boolean deleteData(String key) {
        return false;
    }

    public boolean deleteData(long key) {
        if (null != messageDao) {
            // Deletes by primary key; the event is posted whether or not a row existed.
            messageDao.deleteByKey(key);
            notifyEventBus(new SMSMessageUpdateEvent());
            return true;
        }
        return false;
    }

    public <T> boolean deleteList(Iterable<T> t) {
        if (checkData(t)) {
            List<SMSMessage> list = (List<SMSMessage>) t;
            messageDao.deleteInTx(list);
            notifyEventBus(new SMSMessageUpdateEvent());
            return true;
        }
        return false;
    }


    public <T> T getDataById(Long key) {
        return null;
    }

    public SMSMessage getDataById(long key) {
        SMSMessage msessage = null;
        if (messageDao != null) {
            QueryBuilder<SMSMessage> builder = messageDao.queryBuilder();
            builder.where(SMSMessageDao.Properties.Id.eq(key));
            msessage = builder.unique();
        }
        return msessage;
    }

    public SMSMessage getDataByCreateTime(Date key) {
        SMSMessage message = null;
        if (null != messageDao) {
            QueryBuilder<SMSMessage> builder = messageDao.queryBuilder();
            // Compares against the time in milliseconds, so key must not be null.
            builder.where(SMSMessageDao.Properties.Create_time.eq(key.getTime()));
            message = builder.unique();
        }
        return message;
    }

    public SMSMessage getLatestData() {
        if (null != messageDao) {
            QueryBuilder<SMSMessage> builder = messageDao.queryBuilder();
            // Latest here means the highest id, not the newest creation time; getLastMessage
            // orders by creation time instead.
            builder.orderDesc(SMSMessageDao.Properties.Id);
            builder.limit(1);
            List<SMSMessage> list = builder.list();
            if (null != list && !list.isEmpty()) {
                return list.get(0);
            }
        }
        return null;
    }

    public List getAllData() {
        List<SMSMessage> list = null;
        if (null != messageDao) {
            QueryBuilder<SMSMessage> builder = messageDao.queryBuilder();
            // No ordering is applied, so rows come back in whatever order the database returns.
            list = builder.list();
        }
        return list;
    }

    public boolean hasKey(String key) {
        return false;
    }

    public boolean hasKey(int key) {
        if (null != messageDao) {
            QueryBuilder<SMSMessage> builder = messageDao.queryBuilder();
            builder.where(SMSMessageDao.Properties.Id.eq(key));
            long count = builder.buildCount().count();
            if (count > 0) {
                return true;
            }
        }
        return false;
    }

    public long getTotalCount() {
        long count = 0;
        if (null != messageDao) {
            QueryBuilder<SMSMessage> builder = messageDao.queryBuilder();
            count = builder.buildCount().count();
        }
        return count;
    }

    public boolean deleteAll() {
        if (null != messageDao) {
            // Posts no event, unlike the conversation helper's deleteAll.
            messageDao.deleteAll();
            return true;
        } else {
            return false;
        }
    }

    public void notifyEventBus(IEventType event) {
        EventBus.getDefault().post(event);
    }

    /**
     * Same guard as in the conversation helper: false for a missing DAO or a null argument.
     */
    private <T> boolean checkData(T t) {
        if (null == messageDao) {
            return false;
        } else if (t == null) {
            return false;
        }
        return true;
    }

    @Override
    public void release() {
        MyLogger.getLogger(TAG).d(TAG + " release");
        instance = null;
    }


    /**
     * conversation must not be null; the method returns its newest message by creation time, or
     * null if it has none.
     */
    public SMSMessage getLastMessage(SMSConversation conversation) {
        if (null != messageDao) {
            QueryBuilder<SMSMessage> builder = messageDao.queryBuilder();
            builder.where(SMSMessageDao.Properties.Conv_id.eq(conversation.getId()));
            builder.limit(1);
            builder.orderDesc(SMSMessageDao.Properties.Create_time);
            List<SMSMessage> list = builder.list();
            if (null != list && !list.isEmpty()) {
                return list.get(0);
            }
        }
        return null;
    }

    /**
     * Loads the messages whose Conv_id equals key and deletes them in one transaction;
     * SMSConversationDaoHelper.deleteData(long) calls this and then posts its own event.
     */
    public void deleteAllDataById(long key) {
        if (null != messageDao) {
            QueryBuilder<SMSMessage> builder = messageDao.queryBuilder();
            builder.where(SMSMessageDao.Properties.Conv_id.eq(key));
            List<SMSMessage> list = builder.list();
            messageDao.deleteInTx(list);
        }
    }
}
