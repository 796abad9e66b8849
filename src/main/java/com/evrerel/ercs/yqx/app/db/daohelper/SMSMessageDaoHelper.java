/*
 * Wraps the greenDAO SMSMessage table in a lazily created shared instance. Each successful write
 * goes through messageDao and then posts a new SMSMessageUpdateEvent. Reads build QueryBuilder
 * queries by id, conversation id or creation time. Every method that uses messageDao checks it
 * first, because the constructor swallows a failed lookup and leaves the field null. Events go out
 * through notifyEventBus, which wraps EventBus.post in a closure handed to the Hugo aspect's
 * eventBusLog advice.
 */
package com.evrerel.ercs.yqx.app.db.daohelper;

import com.evrerel.ercs.yqx.aop.hugo.Hugo;
import com.evrerel.ercs.yqx.app.db.DbManager;
import com.evrerel.ercs.yqx.app.db.bean.SMSConversation;
import com.evrerel.ercs.tech.db.bean.SMSMessage;
import com.evrerel.ercs.yqx.app.db.dao.SMSMessageDao;
import com.evrerel.ercs.yqx.app.event.base.IEventType;
import com.evrerel.ercs.yqx.app.event.sms.SMSMessageUpdateEvent;
import com.evrerel.ercs.tech.log.MyLogger;

import org.greenrobot.greendao.query.CountQuery;
import org.greenrobot.greendao.query.QueryBuilder;
import de.greenrobot.event.EventBus;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SMSMessageDaoHelper implements IDaoHelper {

    private static final String TAG = "SMSMessageDaoHelper";
    /**
     * Filled once by the static initializer, before any notifyEventBus call builds a JoinPoint
     * from it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * getInstance creates this on first use, and release sets it back to null, so the next
     * getInstance builds a new helper and repeats the DAO lookup.
     */
    public static SMSMessageDaoHelper instance;
    SMSMessageDao messageDao;

    static {
        ajc$preClinit();
    }

    // Static join point for the EventBus.post call advised by Hugo
    private static void ajc$preClinit() {
        Factory factory = new Factory("SMSMessageDaoHelper.java", SMSMessageDaoHelper.class);
        ajc$tjp_0 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "post", "de.greenrobot.event.EventBus", "java.lang.Object", "event", "",
                "void"), 219);
    }

    private SMSMessageDaoHelper() {
        // A failure here is only printed; the helper still exists, and its DAO methods then return
        // false, null or 0.
        try {
            messageDao = DbManager.getInstance().getDaoSession().getSMSMessageDao();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static SMSMessageDaoHelper getInstance() {
        if (SMSMessageDaoHelper.instance == null) {
            SMSMessageDaoHelper.instance = new SMSMessageDaoHelper();
        }
        return SMSMessageDaoHelper.instance;
    }

    @Override
    public <T> boolean addData(T data) {
        // checkData rejects a null item or a null DAO; an insert that throws is caught and
        // reported as false, with no event posted.
        if (checkData(data)) {
            try {
                // insertOrReplace overwrites a row with the same primary key, so adding the same
                // message twice leaves one row.
                messageDao.insertOrReplace((SMSMessage) data);
                SMSMessageUpdateEvent event = new SMSMessageUpdateEvent();
                notifyEventBus(event);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    @Override
    public <T> boolean addList(Iterable<T> dataList) {
        // Unlike addData, an exception from the bulk insert reaches the caller; dataList must be a
        // List, since it is cast before the transaction.
        if (checkData(dataList)) {
            messageDao.insertOrReplaceInTx((List<SMSMessage>) dataList);
            SMSMessageUpdateEvent event = new SMSMessageUpdateEvent();
            notifyEventBus(event);
            return true;
        }
        return false;
    }

    /**
     * Pages backwards through one conversation, ten at a time. With message null it takes the 10
     * newest rows of convId; otherwise it takes the 10 created strictly before message. For create
     * times 1 to 25 with an anchor at 21, it returns times 20 down to 11, then re-sorts them by
     * id.
     */
    public List<SMSMessage> getHistory(SMSMessage message, long convId) {
        List<SMSMessage> list = null;
        if (messageDao != null) {
            QueryBuilder<SMSMessage> queryBuilder = messageDao.queryBuilder();
            queryBuilder.orderDesc(SMSMessageDao.Properties.Create_time);
            queryBuilder.where(SMSMessageDao.Properties.Conv_id.eq(convId));
            queryBuilder.limit(10);
            if (message == null) {
                list = queryBuilder.list();
            } else {
                // Strict less-than skips any message that shares the anchor's exact create time.
                queryBuilder.where(SMSMessageDao.Properties.Create_time.lt(message.getCreate_time()));
                list = queryBuilder.list();
            }
            if (list != null && !list.isEmpty()) {
                for (SMSMessage m : list) {
                    // Status 0 becomes 1 only on the returned objects; nothing in this method
                    // writes it back to the table.
                    if (m.getStatus() == 0) {
                        m.setStatus(1);
                    }
                }
            }
            // Ascending id order, so the page read newest-first comes back with the lowest id
            // first.
            Collections.sort(list, new Comparator<SMSMessage>() {
                @Override
                public int compare(SMSMessage lhs, SMSMessage rhs) {
                    if (rhs.getId() < lhs.getId()) {
                        return 1;
                    }
                    if (rhs.getId() == lhs.getId()) {
                        return 0;
                    }
                    return -1;
                }
            });

        }
        return list;
    }

    @Override
    public <T> boolean updateData(T data) {
        if (checkData(data)) {
            // An exception from update is not caught, and no event is posted in that case.
            messageDao.update((SMSMessage) data);
            SMSMessageUpdateEvent event = new SMSMessageUpdateEvent();
            notifyEventBus(event);
            return true;
        }
        return false;
    }

    @Override
    public boolean deleteData(String key) {

        return false;
    }

    public boolean deleteData(long key) {
        if (messageDao != null) {
            // Whether the row existed is not checked: whenever the DAO is present, the event is
            // posted and true is returned.
            messageDao.deleteByKey(key);
            SMSMessageUpdateEvent event = new SMSMessageUpdateEvent();
            notifyEventBus(event);
            return true;
        }
        return false;
    }
    @Override
    public <T> boolean deleteList(Iterable<T> dataList) {
        if (checkData(dataList)) {
            messageDao.deleteInTx((List<SMSMessage>) dataList);
            SMSMessageUpdateEvent event = new SMSMessageUpdateEvent();
            notifyEventBus(event);
            return true;
        }
        return false;
    }

    @Override
    public <T> T getDataById(String key) {
        return null;
    }

    public SMSMessage getDataById(long Id) {
        SMSMessage data = null;
        if (messageDao != null) {
            QueryBuilder<SMSMessage> queryBuilder = messageDao.queryBuilder();
            queryBuilder.where(SMSMessageDao.Properties.Id.eq(Id));
            // unique gives null when no row matches the id.
            data = queryBuilder.unique();
        }
        return data;
    }

    public SMSMessage getDataByCreateTime(Date date) {
        SMSMessage data = null;
        if (messageDao != null) {
            QueryBuilder<SMSMessage> queryBuilder = messageDao.queryBuilder();
            // date must be non-null, and unique throws if two messages share this create time.
            queryBuilder.where(SMSMessageDao.Properties.Create_time.eq(date.getTime()));
            data = queryBuilder.unique();
        }
        return data;
    }

    public SMSMessage getLatestData() {
        if (messageDao != null) {
            QueryBuilder<SMSMessage> queryBuilder = messageDao.queryBuilder();
            // The highest id decides the result, not the latest create time.
            queryBuilder.orderDesc(SMSMessageDao.Properties.Id);
            queryBuilder.limit(1);
            List<SMSMessage> list = queryBuilder.list();
            if (list != null && !list.isEmpty()) {
                return list.get(0);
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    @Override
    public List getAllData() {
        List<SMSMessage> list = null;
        if (messageDao != null) {
            QueryBuilder<SMSMessage> queryBuilder = messageDao.queryBuilder();
            list = queryBuilder.list();
        }
        return list;
    }

    @Override
    public boolean hasKey(String key) {
        return false;
    }

    public boolean hasKey(int key) {
        if (messageDao != null) {
            QueryBuilder<SMSMessage> queryBuilder = messageDao.queryBuilder();
            queryBuilder.where(SMSMessageDao.Properties.Id.eq(key));
            // Any count above 0 means the id is present.
            if (queryBuilder.buildCount().count() > 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public long getTotalCount() {
        long count = 0L;
        if (messageDao != null) {
            QueryBuilder<SMSMessage> queryBuilder = messageDao.queryBuilder();
            CountQuery CQ = queryBuilder.buildCount();
            count = CQ.count();
        }
        return count;
    }

    @Override
    public boolean deleteAll() {
        if (messageDao != null) {
            // Empties the table without posting an update event, unlike the other writes.
            messageDao.deleteAll();
            return true;
        } else
            return false;
    }

    /**
     * Runs when the advice proceeds through the closure; helper and point are passed along, but
     * only bus and event are used.
     */
    static final void post_aroundBody0(SMSMessageDaoHelper helper, EventBus bus, Object event, JoinPoint point) {
        bus.post(event);
    }

    // Posts the event through the Hugo aspect so the call gets logged
    @Override
    public void notifyEventBus(IEventType eventType) {
        // Packs this, bus, event and the join point into the closure's state in the order run
        // unpacks them, so the real post happens only if Hugo's eventBusLog proceeds through the
        // closure.
        try {
            EventBus bus = EventBus.getDefault();
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, bus, eventType);
            Hugo hugo = Hugo.aspectOf();
            Object[] args = {this, bus, eventType, point};
            hugo.eventBusLog(new SMSMessageDaoHelper$AjcClosure1(args).linkClosureAndJoinPoint(4112));
        } catch (Throwable throwable) {
            // Anything the advice throws, checked or not, reaches the caller unchanged.
            throw sneakyThrow(throwable);
        }
    }

    private <T> boolean checkData(T data) {
        // Only null checks: an empty list passes, and the item's type is not inspected.
        if (messageDao != null && data != null) {

            return true;
        }
        return false;
    }


    public void release() {
        MyLogger.getLogger().d("SMSMessageDaoHelper release");
        // Only the static reference is cleared; this object keeps its messageDao, so callers that
        // still hold it keep working.
        SMSMessageDaoHelper.instance = null;

    }

    public SMSMessage getLastMessage(SMSConversation conversation) {
        if (messageDao != null) {
            QueryBuilder<SMSMessage> queryBuilder = messageDao.queryBuilder();
            // conversation must be non-null; the newest message of that conversation by create
            // time is returned, or null if it has none.
            queryBuilder.where(SMSMessageDao.Properties.Conv_id.eq(conversation.getId()));
            queryBuilder.limit(1);
            queryBuilder.orderDesc(SMSMessageDao.Properties.Create_time);
            List<SMSMessage> list = queryBuilder.list();
            if (list != null && !list.isEmpty()) {
                return list.get(0);
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    public void deleteAllDataById(long key) {
        if (messageDao != null) {
            QueryBuilder<SMSMessage> queryBuilder = messageDao.queryBuilder();
            // key is matched against Conv_id, so every message of that conversation is loaded and
            // removed in one transaction, with no event posted.
            queryBuilder.where(SMSMessageDao.Properties.Conv_id.eq(key));
            List<SMSMessage> list = queryBuilder.list();
            messageDao.deleteInTx(list);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
