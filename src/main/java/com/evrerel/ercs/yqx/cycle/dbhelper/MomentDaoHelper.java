/*
 * Wraps the greenDAO MomentDao in the same lazily created singleton pattern, posting a
 * MomentDaoEvent on the default EventBus after each successful insert, update or delete other than
 * deleteAll. If the DAO lookup fails in the constructor, every database method returns false, null
 * or 0. Moments load by primary key string, and the Long overload of getDataById forwards to the
 * String one. getAllData lists moments newest first by Create_time. release() drops the singleton
 * so a later getInstance() rebuilds it.
 */
package com.evrerel.ercs.yqx.cycle.dbhelper;

import android.text.TextUtils;

import com.evrerel.ercs.tech.db.DbManager;
import com.evrerel.ercs.tech.db.bean.Moment;
import com.evrerel.ercs.tech.db.dao.MomentDao;
import com.evrerel.ercs.tech.db.daohelper.IDaoHelper;
import com.evrerel.ercs.tech.db.daohelper.IEventType;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.yqx.cycle.event.MomentDaoEvent;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class MomentDaoHelper extends IDaoHelper {

    private static final String TAG = "MomentDaoHelper";
    private static final String LOG_TAG = "MomentDaoHelper";
    private static MomentDaoHelper instance = null;
    private MomentDao momentDao = null;

    public static MomentDaoHelper getInstance() {
        // Creates the helper on the first call, or again after release().
        if (instance == null) instance = new MomentDaoHelper();
        return instance;
    }

    public MomentDaoHelper() {
        try {
            // Exceptions are swallowed here, leaving momentDao null.
            momentDao = DbManager.getInstance().getDaoSession().getMomentDao();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public <T> boolean addData(T data) {
        try {
            if (momentDao == null || data == null) return false;
            // Non-Moment input fails the cast, and the caught exception makes the method return
            // false with no event.
            momentDao.insertOrReplaceInTx((Moment) data);
            notifyEventBus(new MomentDaoEvent());
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public <T> boolean addList(Iterable<T> data) {
        try {
            if (momentDao == null || data == null) return false;
            // Requires a List at runtime; any other Iterable returns false.
            momentDao.insertOrReplaceInTx((List) data);
            notifyEventBus(new MomentDaoEvent());
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public <T> boolean updateData(T data) {
        try {
            if (momentDao == null || data == null) return false;
            momentDao.update((Moment) data);
            notifyEventBus(new MomentDaoEvent());
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean deleteData(String momentId) {
        if (momentDao == null || TextUtils.isEmpty(momentId)) return false;
        // Removes only the moment row by primary key; its comment rows stay until
        // CommentDaoHelper.deleteData is called for the same id.
        momentDao.deleteByKey(momentId);
        notifyEventBus(new MomentDaoEvent());
        return true;
    }

    public <T> boolean deleteList(Iterable<T> data) {
        try {
            if (momentDao == null || data == null) return false;
            momentDao.deleteInTx((List) data);
            notifyEventBus(new MomentDaoEvent());
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public <T> T getDataById(String key) {
        try {
            // load returns null when no row has this key; the result is cast unchecked to the
            // caller's type.
            if (momentDao != null) return (T) momentDao.load(key);
        } catch (ClassCastException e) {

        }
        return null;
    }

    public <T> T getDataById(Long key) {
        // For example, 42L becomes "42" and is looked up as a string key; a null Long throws
        // NullPointerException.
        return getDataById(key.toString());
    }

    public List getAllData() {
        if (momentDao != null) {
            QueryBuilder<Moment> momentQueryBuilder = momentDao.queryBuilder();
            // Descending Create_time puts the newest moment first.
            momentQueryBuilder.orderDesc(MomentDao.Properties.Create_time);
            return momentQueryBuilder.list();
        }
        return null;
    }

    public boolean hasKey(String momentId) {
        if (momentDao == null || TextUtils.isEmpty(momentId)) return false;
        QueryBuilder<Moment> momentQueryBuilder = momentDao.queryBuilder();
        // Checks existence through a Moment_id count query rather than loading the row.
        momentQueryBuilder.where(MomentDao.Properties.Moment_id.eq(momentId));
        return momentQueryBuilder.buildCount().count() > 0;
    }

    public long getTotalCount() {
        return momentDao == null ? 0 : momentDao.queryBuilder().buildCount().count();
    }

    public boolean deleteAll() {
        if (momentDao != null) {
            // Clears the table without posting a MomentDaoEvent.
            momentDao.deleteAll();
            return true;
        }
        return false;
    }

    /**
     * 提醒 eventbus 更新
     */
    public void notifyEventBus(IEventType e) {
        EventBus.getDefault().post(e);
    }

    /**
     * 释放资源
     */
    @Override
    public void release() {
        MyLogger.getLogger(TAG).d("MomentDaoHelper release");
        // Clears the static instance so the next getInstance() re-fetches the DAO.
        setEmpty();
    }

    private static void setEmpty() {
        instance = null;
    }
}
