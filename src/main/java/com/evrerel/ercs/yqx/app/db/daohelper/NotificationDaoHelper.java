/*
 * Singleton over greenDAO's NotificationDao, giving IDaoHelper operations on Notification rows
 * plus a lookup by address. None of its write methods calls notifyEventBus. When notifyEventBus is
 * called, it routes the post through the Hugo aspect and NotificationDaoHelper$AjcClosure1 into
 * postToBus. String keys are parsed to long for deleteData and getDataById. Every method first
 * checks notificationDao, which is null when the constructor's lookup failed.
 */
package com.evrerel.ercs.yqx.app.db.daohelper;

import android.text.TextUtils;

import com.evrerel.ercs.yqx.aop.hugo.Hugo;
import com.evrerel.ercs.yqx.app.db.DbManager;
import com.evrerel.ercs.tech.db.bean.Notification;
import com.evrerel.ercs.yqx.app.db.dao.NotificationDao;
import com.evrerel.ercs.yqx.app.event.base.IEventType;
import com.evrerel.ercs.tech.log.MyLogger;

import org.greenrobot.greendao.query.QueryBuilder;
import de.greenrobot.event.EventBus;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class NotificationDaoHelper implements IDaoHelper {

    private static final String LOG_TAG = "ContactDaoHelper";
    /**
     * Prefixes the debug line logged by release.
     */
    private static final String TAG = "NotificationDaoHelper";
    /**
     * Set once at class load and used by notifyEventBus to build each JoinPoint.
     */
    private static JoinPoint.StaticPart postStaticPart = null;
    private static NotificationDaoHelper instance;
    /**
     * Null when the DbManager lookup threw; methods then return false, null or 0.
     */
    private NotificationDao notificationDao;

    static {
        initJoinPoints();
    }

    // Describes the EventBus.post call that the Hugo aspect wraps.
    private static void initJoinPoints() {
        Factory factory = new Factory("NotificationDaoHelper.java", NotificationDaoHelper.class);
        postStaticPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "post", "de.greenrobot.event.EventBus", "java.lang.Object", "event", "",
                "void"), 148);
    }

    public static NotificationDaoHelper getInstance() {
        if (instance == null) {
            instance = new NotificationDaoHelper();
        }
        return instance;
    }

    /**
     * Public, so helpers outside the singleton can be created, each with its own DAO reference.
     */
    public NotificationDaoHelper() {
        try {
            notificationDao = DbManager.getInstance().getDaoSession().getNotificationDao();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public <T> boolean addData(T data) {
        try {
            if (notificationDao != null && data != null) {
                // Written without a transaction wrapper. A wrong type gives false, but database
                // exceptions propagate because only ClassCastException is caught.
                notificationDao.insertOrReplace((Notification) data);
                return true;
            }
        } catch (ClassCastException e) {
        }
        return false;
    }

    @Override
    public <T> boolean addList(Iterable<T> datas) {
        try {
            if (notificationDao != null && datas != null) {
                // A non-List Iterable fails the cast and gives false.
                notificationDao.insertOrReplaceInTx((List<Notification>) datas);
                return true;
            }
        } catch (ClassCastException e) {
        }
        return false;
    }

    @Override
    public <T> boolean updateData(T data) {
        try {
            if (notificationDao != null && data != null) {
                notificationDao.update((Notification) data);
                return true;
            }
        } catch (ClassCastException e) {
        }

        return false;
    }

    @Override
    public boolean deleteData(String key) {
        boolean result = false;
        if (notificationDao != null && !TextUtils.isEmpty(key)) {
            // The key must parse as a long: "42" deletes id 42, while "abc" throws
            // NumberFormatException, which reaches the caller. True is returned even if no row
            // existed.
            notificationDao.deleteByKey(Long.parseLong(key));
            result = true;
        }
        return result;
    }

    @Override
    public <T> boolean deleteList(Iterable<T> datas) {

        try {
            if (notificationDao != null && datas != null) {
                // Deleted in one transaction; a wrong collection type gives false.
                notificationDao.deleteInTx((List<Notification>) datas);
                return true;
            }
        } catch (ClassCastException e) {
        }
        return false;
    }

    /**
     * Narrows the generic return type to Notification.
     */
    @Override
    public Notification getDataById(String key) {
        Notification data = null;
        try {
            // An empty key returns null; a non-numeric key throws NumberFormatException, which is
            // not caught.
            if (notificationDao != null && !TextUtils.isEmpty(key))
                data = notificationDao.load(Long.parseLong(key));
        } catch (ClassCastException e) {
        }
        return data;
    }

    @Override
    public List getAllData() {
        // Null when the DAO is missing. No sort order is applied to the query.
        List<Notification> result = null;
        if (notificationDao != null) {
            QueryBuilder<Notification> qb = notificationDao.queryBuilder();
            result = qb.list();
        }
        return result;
    }

    @Override
    public boolean hasKey(String key) {
        boolean result = false;
        if (notificationDao != null && !TextUtils.isEmpty(key)) {
            QueryBuilder<Notification> qb = notificationDao.queryBuilder();
            qb.where(NotificationDao.Properties.Id.eq(key));
            // Any count of 1 or more means the id exists.
            if (qb.buildCount().count() > 0) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public long getTotalCount() {
        long result = 0;
        if (notificationDao == null) {
            // Keeps 0 when the DAO is missing instead of querying.
            result = 0;
        } else {
            QueryBuilder<Notification> qb = notificationDao.queryBuilder();
            result = qb.buildCount().count();
        }
        return result;
    }

    @Override
    public boolean deleteAll() {
        boolean result = false;
        if (notificationDao != null) {
            // Set before the delete; an exception from deleteAll propagates instead of returning
            // false.
            result = true;
            notificationDao.deleteAll();
        }
        return result;
    }

    static final void postToBus(NotificationDaoHelper helper, EventBus bus, Object event, JoinPoint point) {
        // The actual delivery to subscribers, reached only through the closure in notifyEventBus.
        bus.post(event);
    }

    // Posts the event through the Hugo aspect so the bus call gets logged.
    @Override
    public void notifyEventBus(IEventType event) {
        try {
            EventBus bus = EventBus.getDefault();
            // The caller is this helper, the target is the bus and the argument is the event,
            // matching postStaticPart.
            JoinPoint point = Factory.makeJP(postStaticPart, this, bus, event);
            Hugo hugo = Hugo.aspectOf();
            Object[] args = {this, bus, event, point};
            hugo.eventBusLog(new NotificationDaoHelper$AjcClosure1(args).linkClosureAndJoinPoint(4112));
        } catch (Throwable thrown) {
            // Any Throwable propagates unwrapped through rethrow.
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the first Notification whose _address equals the argument. It returns null when the
     * DAO is missing or no row matches. For example, two rows with the same address yield the
     * first one in the query's list.
     */
    public Notification getNotifyByAddress(String address) {
        Notification notification = null;
        if (notificationDao != null) {
            QueryBuilder<Notification> qb = notificationDao.queryBuilder();
            qb.where(NotificationDao.Properties._address.eq(address));
            if(qb.list().size() != 0){
                notification = qb.list().get(0);
            }
        }
        return notification;
    }
    
    
    public void release(){
        MyLogger.getLogger().d(TAG + " release");
        // Later getInstance calls build a fresh helper; existing references stay usable.
        instance = null;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException, so the original Throwable escapes with no throws
        // clause or wrapping.
        throw (T) thrown;
    }

}
