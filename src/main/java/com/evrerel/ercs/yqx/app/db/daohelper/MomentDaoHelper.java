/*
 * Singleton over greenDAO's MomentDao. Its write methods insert, replace, update or delete Moment
 * rows, then post a MomentDaoEvent on the default EventBus. The posting goes through the Hugo
 * aspect: eventBusLog gets a MomentDaoHelper$AjcClosure1 that calls back into postToBus. Read
 * methods query the table and post no event. Every method first checks momentDao, which is null
 * when the constructor's DbManager lookup failed.
 */
package com.evrerel.ercs.yqx.app.db.daohelper;

import android.text.TextUtils;

import com.evrerel.ercs.yqx.aop.hugo.Hugo;
import com.evrerel.ercs.yqx.app.db.DbManager;
import com.evrerel.ercs.yqx.app.db.bean.Moment;
import com.evrerel.ercs.yqx.app.db.dao.MomentDao;
import com.evrerel.ercs.yqx.app.event.base.IEventType;
import com.evrerel.ercs.yqx.app.event.workmoment.MomentDaoEvent;
import com.evrerel.ercs.tech.log.MyLogger;

import org.greenrobot.greendao.query.QueryBuilder;
import de.greenrobot.event.EventBus;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MomentDaoHelper implements IDaoHelper {

    private static final String LOG_TAG = "MomentDaoHelper";
    private static final String TAG = "MomentDaoHelper";
    /**
     * Static signature of the EventBus.post call. It is set once when the class loads and reused
     * by every notifyEventBus to build a JoinPoint.
     */
    private static JoinPoint.StaticPart postStaticPart = null;
    private static MomentDaoHelper instance;
    /**
     * Null when the lookup in the constructor threw; methods then return false, null or 0 without
     * touching the database.
     */
    private MomentDao momentDao;

    static {
        // Runs at class load, so postStaticPart is ready before any notifyEventBus.
        initJoinPoints();
    }

    // Describes the EventBus.post call that the Hugo aspect wraps.
    private static void initJoinPoints() {
        Factory factory = new Factory("MomentDaoHelper.java", MomentDaoHelper.class);
        postStaticPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "post", "de.greenrobot.event.EventBus", "java.lang.Object", "event", "",
                "void"), 159);
    }

    public static MomentDaoHelper getInstance() {
        if (instance == null) {
            instance = new MomentDaoHelper();
        }
        return instance;
    }

    /**
     * Public, so instances outside the singleton can exist; each one fetches its own DAO reference
     * from the session.
     */
    public MomentDaoHelper() {
        try {
            momentDao = DbManager.getInstance().getDaoSession().getMomentDao();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public <T> boolean addData(T data) {
        try {
            if (momentDao != null && data != null) {
                // Replaces any row with the same key, inside a transaction. A non-Moment argument
                // throws ClassCastException, which is caught below and gives false with no event.
                momentDao.insertOrReplaceInTx((Moment) data);
                // Posted only after the write has returned without an exception.
                notifyEventBus(new MomentDaoEvent());
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public <T> boolean addList(Iterable<T> datas) {
        try {
            if (momentDao != null && datas != null) {
                // An Iterable that is not a List fails this cast, so the method returns false and
                // posts no event.
                momentDao.insertOrReplaceInTx((List<Moment>) datas);
                notifyEventBus(new MomentDaoEvent());
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public <T> boolean updateData(T data) {
        try {
            if (momentDao != null && data != null) {
                momentDao.update((Moment) data);
                notifyEventBus(new MomentDaoEvent());
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public boolean deleteData(String key) {
        boolean result = false;
        // A null or empty key skips the delete. No try block here, so a database exception reaches
        // the caller. True is returned even when no row had that key.
        if (momentDao != null && !TextUtils.isEmpty(key)) {
            momentDao.deleteByKey(key);
            result = true;
            notifyEventBus(new MomentDaoEvent());
        }
        return result;
    }

    @Override
    public <T> boolean deleteList(Iterable<T> datas) {
        try {
            if (momentDao != null && datas != null) {
                momentDao.deleteInTx((List<Moment>) datas);
                notifyEventBus(new MomentDaoEvent());
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    static final void postToBus(MomentDaoHelper helper, EventBus bus, Object event, JoinPoint point) {
        // The closure ends here, so the event is delivered to subscribers only after the aspect
        // proceeds.
        bus.post(event);
    }

    // Posts the event through the Hugo aspect so the bus call gets logged.
    @Override
    public void notifyEventBus(IEventType event) {
        try {
            EventBus bus = EventBus.getDefault();
            // The caller is this helper, the target is the bus and the event is the sole argument,
            // matching the signature in postStaticPart.
            JoinPoint point = Factory.makeJP(postStaticPart, this, bus, event);
            Hugo hugo = Hugo.aspectOf();
            Object[] args = {this, bus, event, point};
            hugo.eventBusLog(new MomentDaoHelper$AjcClosure1(args).linkClosureAndJoinPoint(4112));
        } catch (Throwable thrown) {
            // Any Throwable from the aspect or the post, checked or not, propagates unwrapped.
            throw rethrow(thrown);
        }
    }

    @Override
    public <T> T getDataById(String key) {
        // Null when the DAO is missing or no row has this primary key.
        T data = null;
        try {
            if (momentDao != null)
                data = (T) momentDao.load(key);
        } catch (ClassCastException e) {
        }
        return data;
    }

    @Override
    public List getAllData() {
        // Null, not an empty list, when the DAO is missing.
        List<Moment> result = null;
        if (momentDao != null) {
            QueryBuilder<Moment> qb = momentDao.queryBuilder();
            // Newest first: creation times 100, 300, 200 come back as 300, 200, 100.
            qb.orderDesc(MomentDao.Properties.Create_time);
            result = qb.list();
        }
        return result;
    }

    @Override
    public boolean hasKey(String key) {
        boolean result = false;
        if (momentDao != null && !TextUtils.isEmpty(key)) {
            QueryBuilder<Moment> qb = momentDao.queryBuilder();
            qb.where(MomentDao.Properties.Moment_id.eq(key));
            // Counts matching rows instead of loading them; any count of 1 or more gives true.
            if (qb.buildCount().count() > 0) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public long getTotalCount() {
        long result = 0;
        if (momentDao != null) {
            QueryBuilder<Moment> qb = momentDao.queryBuilder();
            result = qb.buildCount().count();
        }
        return result;
    }

    @Override
    public boolean deleteAll() {
        boolean result = false;
        if (momentDao != null) {
            // Unlike the other write methods, this one posts no MomentDaoEvent.
            result = true;
            momentDao.deleteAll();
        }
        return result;
    }

    public void release(){
        MyLogger.getLogger().d(TAG + " release");
        setEmpty();
    }

    private static void setEmpty(){
        instance = null;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The type parameter T is inferred as RuntimeException at the call site, so no throws
        // clause is needed, and the cast has no effect at runtime. The RuntimeException return
        // type lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }
}
