/*
 * Wraps the greenDAO MovementMessageDao in a lazily created process-wide singleton whose
 * constructor fetches the DAO from DbManager's session. Each database method first checks that the
 * DAO exists, and returns false, null or 0 when it does not. Successful adds, updates, single
 * deletes and list deletes post a MovementCommonEvent(103, 0) on the default EventBus so
 * subscribers can reload; deleteAll posts nothing. The generic methods cast their argument to
 * MovementMessage or List<MovementMessage>, and a ClassCastException raised inside their try block
 * is logged and reported as false. release clears the singleton, so the next getInstance builds a
 * fresh helper with a fresh DAO lookup.
 */
package com.evrerel.ercs.biz.movement.service;

import android.text.TextUtils;

import com.evrerel.ercs.biz.movement.event.MovementCommonEvent;
import com.evrerel.ercs.tech.db.DbManager;
import com.evrerel.ercs.tech.db.bean.MovementMessage;
import com.evrerel.ercs.tech.db.dao.ContactDao;
import com.evrerel.ercs.tech.db.dao.MovementMessageDao;
import com.evrerel.ercs.tech.db.dao.ServiceNtfDao;
import com.evrerel.ercs.tech.db.daohelper.IDaoHelper;
import com.evrerel.ercs.tech.db.daohelper.IEventType;
import com.evrerel.ercs.tech.log.MyLogger;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class MovementDaoHelper extends IDaoHelper {
    private static final String LOG_TAG = "MovementDaoHelper";
    private static MovementDaoHelper instance = null;
    private MovementMessageDao movementMessageDao = null;

    /**
     * Double-checked locking: the second null test inside the lock stops two threads that both saw
     * null from each building a helper.
     */
    public static MovementDaoHelper getInstance() {
        if (null == instance) {
            synchronized (MovementDaoHelper.class) {
                if (null == instance) {
                    instance = new MovementDaoHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Any failure while fetching the DAO is logged and leaves movementMessageDao null, after which
     * each DAO method below skips the database and returns its empty result.
     */
    public MovementDaoHelper() {
        try {
            movementMessageDao = DbManager.getInstance().getDaoSession().getMovementMessageDao();
            MyLogger.getLogger(LOG_TAG).d("MovementDaoHelper constructor ,movementMessageDao is null ? " + (movementMessageDao == null));
        } catch (Exception e) {
            MyLogger.getLogger(LOG_TAG).w("MovementDaoHelper exception !" + e.toString(), e);
        }
    }

    public <T> boolean addData(T t) {
        boolean ret = false;
        try {
            MyLogger.getLogger(LOG_TAG).d("MovementDaoHelper addData ,movementMessageDao is null ? " + (movementMessageDao == null) + ",t is null ? " + (t == null));
            if (null != movementMessageDao && null != t) {
                // insertOrReplace overwrites a row with the same primary key, so adding an
                // existing message updates it instead of failing.
                movementMessageDao.insertOrReplace((MovementMessage) t);
                // Posted only after the write returns; an exception other than ClassCastException
                // escapes before this line, so no event is sent.
                notifyEventBus(new MovementCommonEvent(103, 0));
                ret = true;
            }
        } catch (ClassCastException e) {
            MyLogger.getLogger(LOG_TAG).w("MovementDaoHelper addData exception !" + e.toString(), e);
        }
        return ret;
    }

    public <T> boolean addList(Iterable<T> t) {
        boolean ret = false;
        try {
            MyLogger.getLogger(LOG_TAG).d("MovementDaoHelper addList ,movementMessageDao is null ? " + (movementMessageDao == null) + ",t is null ? " + (t == null));
            if (null != movementMessageDao && null != t) {
                // All rows are written in one database transaction.
                movementMessageDao.insertOrReplaceInTx((List<MovementMessage>) t);
                notifyEventBus(new MovementCommonEvent(103, 0));
                ret = true;
            }
        } catch (ClassCastException e) {
            MyLogger.getLogger(LOG_TAG).w("MovementDaoHelper addList exception !" + e.toString(), e);
        }
        return ret;
    }

    public <T> boolean updateData(T t) {
        boolean ret = false;
        try {
            MyLogger.getLogger(LOG_TAG).d("MovementDaoHelper updateData ,movementMessageDao is null ? " + (movementMessageDao == null) + ",t is null ? " + (t == null));
            if (null != movementMessageDao && null != t) {
                movementMessageDao.update((MovementMessage) t);
                notifyEventBus(new MovementCommonEvent(103, 0));
                ret = true;
            }
        } catch (ClassCastException e) {
            MyLogger.getLogger(LOG_TAG).w("MovementDaoHelper updateData exception !" + e.toString(), e);
        }
        return ret;
    }

    public boolean deleteData(String id) {
        boolean ret = false;
        MyLogger.getLogger(LOG_TAG).d("MovementDaoHelper deleteData ,movementMessageDao is null ? " + (movementMessageDao == null) + ",id is null ? " + TextUtils.isEmpty(id));
        if (null != movementMessageDao && !TextUtils.isEmpty(id)) {
            // ret is set before the delete. The id must be a decimal long: "17" deletes key 17,
            // while "17a" makes Long.parseLong throw a NumberFormatException that this method does
            // not catch.
            ret = true;
            movementMessageDao.deleteByKey(Long.parseLong(id));
            notifyEventBus(new MovementCommonEvent(103, 0));
        }
        return ret;
    }

    public <T> boolean deleteList(Iterable<T> t) {
        boolean ret = false;
        try {
            MyLogger.getLogger(LOG_TAG).d("MovementDaoHelper deleteList ,movementMessageDao is null ? " + (movementMessageDao == null) + ",t is null ? " + (t == null));
            if (null != movementMessageDao && null != t) {
                movementMessageDao.deleteInTx((List<MovementMessage>) t);
                notifyEventBus(new MovementCommonEvent(103, 0));
                ret = true;
            }
        } catch (ClassCastException e) {
            MyLogger.getLogger(LOG_TAG).w("MovementDaoHelper deleteList exception !" + e.toString(), e);
        }
        return ret;
    }

    /**
     * Converts the key to text and delegates, so 42L becomes "42" and then load(42). The result is
     * cast unchecked to the caller's T, and a null id throws NullPointerException here.
     */
    public <T> T getDataById(Long id) {
        return (T) getDataById(id.toString());
    }

    public MovementMessage getDataById(String id) {
        MovementMessage mm = null;
        try {
            MyLogger.getLogger(LOG_TAG).d("MovementDaoHelper getDataById ,movementMessageDao is null ? " + (movementMessageDao == null) + ",id is  ? " + (TextUtils.isEmpty(id) ? "" : id));
            if (null != movementMessageDao && !TextUtils.isEmpty(id)) {
                mm = movementMessageDao.load(Long.parseLong(id));
            }
        } catch (ClassCastException e) {
            MyLogger.getLogger(LOG_TAG).w("MovementDaoHelper getDataById exception !" + e.toString(), e);

        }
        return mm;
    }

    public List getAllData() {
        MyLogger.getLogger(LOG_TAG).d("MovementDaoHelper getAllData ,movementMessageDao is null ? " + (movementMessageDao == null));
        List<MovementMessage> mms = null;
        if (null != movementMessageDao) {
            QueryBuilder<MovementMessage> qb = movementMessageDao.queryBuilder();
            // Oldest message first.
            qb.orderAsc(MovementMessageDao.Properties.Timestamp);
            mms = qb.list();
        }
        return mms;
    }

    public List getAllMessageByConversation(long c_id) {
        List<MovementMessage> mms = null;
        if (null != movementMessageDao) {
            QueryBuilder<MovementMessage> qb = movementMessageDao.queryBuilder();
            // Only messages of one conversation, ordered by ascending primary key rather than by
            // timestamp.
            qb.where(MovementMessageDao.Properties.Conv_id.eq(c_id));
            qb.orderAsc(MovementMessageDao.Properties.Id);
            mms = qb.list();
        }
        return mms;
    }

    public List getAllOrderData() {
        MyLogger.getLogger(LOG_TAG).d("MovementDaoHelper getAllOrderData ,movementMessageDao is null ? " + (movementMessageDao == null));
        List<MovementMessage> serviceNtfs = null;
        if (null != movementMessageDao) {
            QueryBuilder<MovementMessage> qb = movementMessageDao.queryBuilder();
            // Newest message first, the reverse of getAllData.
            qb.orderDesc(MovementMessageDao.Properties.Timestamp);
            serviceNtfs = qb.list();
        }
        return serviceNtfs;
    }

    public boolean hasKey(String id) {
        boolean ret = false;
        MyLogger.getLogger(LOG_TAG).d("MovementDaoHelper hasKey ,movementMessageDao is null ? " + (movementMessageDao == null) + ",id is null ? " + TextUtils.isEmpty(id));
        if (null != movementMessageDao && !TextUtils.isEmpty(id)) {
            QueryBuilder<MovementMessage> qb = movementMessageDao.queryBuilder();
            qb.where(MovementMessageDao.Properties.Id.eq(Long.parseLong(id)));
            // A count query settles existence without loading the entity.
            long count = qb.buildCount().count();
            if (count > 0) {
                ret = true;
            }
        }
        return ret;
    }

    public long getTotalCount() {
        MyLogger.getLogger(LOG_TAG).d("MovementDaoHelper getTotalCount ,movementMessageDao is null ? " + (movementMessageDao == null));
        if (movementMessageDao == null) {
            // A missing DAO reports 0, the same as an empty table.
            return 0l;
        }
        QueryBuilder<MovementMessage> qb = movementMessageDao.queryBuilder();
        return qb.buildCount().count();
    }

    public boolean deleteAll() {
        boolean ret = false;
        MyLogger.getLogger(LOG_TAG).d("MovementDaoHelper deleteAll ,movementMessageDao is null ? " + (movementMessageDao == null));
        if (null != movementMessageDao) {
            ret = true;
            // Unlike the other deletes, this one posts no event, so subscribers are not told that
            // the table was emptied.
            movementMessageDao.deleteAll();
        }
        return ret;
    }

    public void notifyEventBus(IEventType eventType) {
        EventBus.getDefault().post(eventType);
    }

    @Override
    public void release() {
        MyLogger.getLogger(LOG_TAG).d("MovementDaoHelper release");
        // Only the static reference is cleared. Helpers already held elsewhere keep their DAO, and
        // the next getInstance call builds a new helper.
        instance = null;
    }
}
