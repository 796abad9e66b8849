/*
 * Wraps the greenDAO TeleConf table as a lazily created shared helper that stores, queries and
 * deletes conference records. The constructor fetches the DAO from DbManager's session. If that
 * fails, the field stays null: addData and addList retry the lookup, while the other methods
 * return false or null. Each successful insert, update or delete posts a TeleconfChangeEvent on
 * the default EventBus: no argument for adds, 2 for updates and 3 for deletes. Queries return rows
 * newest start time first, and release drops the shared instance so the next getInstance builds a
 * fresh one.
 */
package com.evrerel.ercs.yqx.app.db.daohelper;

import android.text.TextUtils;

import com.evrerel.ercs.yqx.app.db.DbManager;
import com.evrerel.ercs.yqx.app.db.bean.TeleConf;
import com.evrerel.ercs.yqx.app.db.dao.TeleConfDao;
import com.evrerel.ercs.yqx.app.event.base.IEventType;
import com.evrerel.ercs.yqx.app.event.conference.TeleconfChangeEvent;
import com.evrerel.ercs.tech.log.MyLogger;

import org.greenrobot.greendao.query.QueryBuilder;
import de.greenrobot.event.EventBus;

import java.util.List;

public class TeleConfDaoHelper implements IDaoHelper {
    /**
     * Null whenever the DbManager lookup threw; write methods then report false and reads return
     * null.
     */
    private TeleConfDao teleConfDao;

    private static TeleConfDaoHelper instance;
    private static final String TAG = "TeleConfDaoHelper";

    /**
     * Returns the cached helper, creating it on the first call or on the first call after release.
     */
    public static TeleConfDaoHelper getInstance() {
        if (instance == null) {
            instance = new TeleConfDaoHelper();
        }
        return instance;
    }


    /**
     * Public, so code can also build instances that getInstance does not track.
     */
    public TeleConfDaoHelper() {
        try {
            teleConfDao = DbManager.getInstance().getDaoSession().getTeleConfDao();
        } catch (Exception e) {
            MyLogger.getLogger().e(TAG + " create Exception:" + e.toString(), e);
        }
    }

    @Override
    public <T> boolean addData(T data) {
        if (teleConfDao == null) {
            try {
                teleConfDao = DbManager.getInstance().getDaoSession().getTeleConfDao();
            } catch (Exception e) {
                MyLogger.getLogger().e(TAG + " create Exception:" + e.toString(), e);
            }
        }
        try {
            if (teleConfDao != null && data != null) {
                teleConfDao.insertOrReplace((TeleConf) data);
                notifyEventBus(new TeleconfChangeEvent());
                return true;
            }
        } catch (Exception e) {
            MyLogger.getLogger().e(TAG + " add data Exception:" + e.toString(), e);
        }

        return false;
    }

    @Override
    public <T> boolean addList(Iterable<T> list) {
        try {
            if (teleConfDao == null) {
                try {
                    teleConfDao = DbManager.getInstance().getDaoSession().getTeleConfDao();
                } catch (Exception e) {
                    MyLogger.getLogger().e(TAG + " create Exception:" + e.toString(), e);
                }
            }
            if (teleConfDao != null && list != null) {
                teleConfDao.insertOrReplaceInTx((List<TeleConf>) list);
                notifyEventBus(new TeleconfChangeEvent());
                return true;
            }
        } catch (Exception e) {
            MyLogger.getLogger().e(TAG + " add list Exception:" + e.toString(), e);
        }
        return false;
    }

    @Override
    public <T> boolean updateData(T data) {
        try {
            if (teleConfDao != null && data != null) {
                teleConfDao.update((TeleConf) data);
                notifyEventBus(new TeleconfChangeEvent(2));
                return true;
            }
        } catch (Exception e) {
        }
        return false;

    }

    @Override
    public boolean deleteData(String key) {
        try {
            if (teleConfDao != null && !TextUtils.isEmpty(key)) {
                teleConfDao.deleteByKey(key);
                notifyEventBus(new TeleconfChangeEvent(3));
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Loads the matching rows through getDataByMember, then deletes them in one transaction. The
     * match is exact equality on the Members column, so "a,b" removes only rows whose Members
     * value is exactly "a,b".
     */
    public boolean deleteDataByMembers(String members) {
        try {
            if (teleConfDao != null && !TextUtils.isEmpty(members)) {
                teleConfDao.deleteInTx(getDataByMember(members));
                notifyEventBus(new TeleconfChangeEvent(3));
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public <T> boolean deleteList(Iterable<T> list) {
        return false;
    }

    @Override
    public TeleConf getDataById(String dbId) {
        try {
            if (teleConfDao != null && !TextUtils.isEmpty(dbId)) {
                return teleConfDao.load(dbId);
            }
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * Returns null for an empty id or a missing DAO, otherwise a list that may be empty, sorted
     * newest start time first.
     */
    public List getDataByMember(String dbId) {
        getAllData();
        if (teleConfDao != null && !TextUtils.isEmpty(dbId)) {
            QueryBuilder<TeleConf> builder = teleConfDao.queryBuilder().where(TeleConfDao.Properties.Members.eq(dbId));
            builder.orderDesc(TeleConfDao.Properties.Start_time);
            return builder.list();
        }
        return null;
    }

    @Override
    public List getAllData() {
        if (teleConfDao != null) {
            QueryBuilder<TeleConf> builder = teleConfDao.queryBuilder();
            builder.orderDesc(TeleConfDao.Properties.Start_time);
            return builder.list();
        }
        return null;
    }

    @Override
    public boolean hasKey(String key) {
        return false;
    }

    @Override
    public long getTotalCount() {
        return 0;
    }

    @Override
    public boolean deleteAll() {
        if (teleConfDao != null) {
            teleConfDao.deleteAll();
            return true;
        }
        return false;
    }

    @Override
    public void notifyEventBus(IEventType event) {
        EventBus.getDefault().post(event);
    }

    /**
     * Only clears the static reference; any caller still holding the old instance keeps using its
     * DAO.
     */
    public void release() {
        MyLogger.getLogger().d(TAG + " release");
        instance = null;
    }
}
