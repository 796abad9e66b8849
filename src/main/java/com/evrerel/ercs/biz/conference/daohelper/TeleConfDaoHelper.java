/*
 * Wraps the greenDAO TeleConfDao for conference records as a lazily created singleton. The DAO is
 * fetched from DbManager's session in the constructor, and a failure is only logged. addData and
 * addList fetch it again when it is still null, while the other methods just return false or null.
 * Each successful insert, update or delete posts a TeleconfChangeEvent on the default EventBus: no
 * argument for inserts, 2 for updates and 3 for deletes. deleteAll posts nothing. release clears
 * the instance, so the next getInstance builds a fresh helper and fetches the DAO again.
 */
package com.evrerel.ercs.biz.conference.daohelper;

import android.text.TextUtils;

import com.evrerel.ercs.biz.conference.event.TeleconfChangeEvent;
import com.evrerel.ercs.tech.db.DbManager;
import com.evrerel.ercs.tech.db.bean.TeleConf;
import com.evrerel.ercs.tech.db.dao.TeleConfDao;
import com.evrerel.ercs.tech.db.daohelper.IDaoHelper;
import com.evrerel.ercs.tech.db.daohelper.IEventType;
import com.evrerel.ercs.tech.log.MyLogger;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class TeleConfDaoHelper extends IDaoHelper {
    private static final String TAG = "TeleConfDaoHelper";
    private TeleConfDao teleConfDao;
    private static TeleConfDaoHelper instance;

    /**
     * Creates the helper on first call and after each release.
     */
    public static TeleConfDaoHelper getInstance() {
        if (instance == null) {
            instance = new TeleConfDaoHelper();
        }
        return instance;
    }

    public TeleConfDaoHelper() {
        try {
            this.teleConfDao = DbManager.getInstance().getDaoSession().getTeleConfDao();

        } catch (Exception e) {
            MyLogger.getLogger(TAG).e("TeleConfDaoHelper create Exception:" + e.toString(), e);
        }
    };

    /**
     * insertOrReplace overwrites an existing row with the same key. An argument that is not a
     * TeleConf throws ClassCastException, which is logged, and the method returns false.
     */
    public <T> boolean addData(T t) {

        if (teleConfDao == null) {
            try {
                this.teleConfDao = DbManager.getInstance().getDaoSession().getTeleConfDao();
            } catch (Exception e) {
                MyLogger.getLogger(TAG).e("TeleConfDaoHelper create Exception:" + e.toString(), e);
            }
        }
        try {
            if (teleConfDao != null && t != null) {
                TeleConf teleConf = (TeleConf) t;
                teleConfDao.insertOrReplace(teleConf);
                notifyEventBus(new TeleconfChangeEvent());
                return true;
            }
        } catch (Exception e) {
            MyLogger.getLogger(TAG).e("TeleConfDaoHelper add data Exception:" + e.toString(), e);
        }
        return false;
    }

    /**
     * The Iterable is cast to List, so any other Iterable fails the cast, is logged, and returns
     * false without writing.
     */
    public <T> boolean addList(Iterable<T> t) {
        try {
            if (teleConfDao == null) {
                try {
                    this.teleConfDao = DbManager.getInstance().getDaoSession().getTeleConfDao();
                } catch (Exception e) {
                    MyLogger.getLogger(TAG).e("TeleConfDaoHelper create Exception:" + e.toString(), e);
                }
            }
            if (teleConfDao != null && t != null) {
                List<TeleConf> list = (List<TeleConf>) t;
                teleConfDao.insertOrReplaceInTx(list);
                notifyEventBus(new TeleconfChangeEvent());
                return true;
            }
        } catch (Exception e) {
            MyLogger.getLogger(TAG).e("TeleConfDaoHelper add list Exception:" + e.toString(), e);
        }
        return false;
    }

    /**
     * Failures are swallowed without logging and give false.
     */
    public <T> boolean updateData(T t) {
        try {
            if (teleConfDao != null && t != null) {
                TeleConf teleConf = (TeleConf) t;
                teleConfDao.update(teleConf);
                notifyEventBus(new TeleconfChangeEvent(2));
                return true;
            }
        } catch (Exception e) {
        }
        return false;

    }

    /**
     * Deletes by primary key, and an empty or null key returns false without touching the table.
     */
    public boolean deleteData(String t) {
        try {
            if (teleConfDao != null && !TextUtils.isEmpty(t)) {
                teleConfDao.deleteByKey(t);
                notifyEventBus(new TeleconfChangeEvent(3));
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Deletes exactly the rows that getDataByMember returns for the number.
     */
    public boolean deleteDataByMembers(String t) {
        try {
            if (teleConfDao != null && !TextUtils.isEmpty(t)) {
                teleConfDao.deleteInTx(getDataByMember(t));
                notifyEventBus(new TeleconfChangeEvent(3));
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;

    }

    public <T> boolean deleteList(Iterable<T> t) {
        return false;
    }

    public TeleConf getDataById(Long t) {
        return getDataById(t.toString());

    }

    public boolean hasKey(String key) {
        return false;
    }

    public long getTotalCount() {
        return 0;
    }

    public boolean deleteAll() {
        if (teleConfDao != null) {
            teleConfDao.deleteAll();
            return true;
        }
        return false;
    }

    /**
     * Returns null for an empty key, a missing row or any load exception.
     */
    public TeleConf getDataById(String t) {
        TeleConf teleConf = null;
        try {
            if (teleConfDao != null && !TextUtils.isEmpty(t)) {
                teleConf = teleConfDao.load(t);

            }
        } catch (Exception e) {
        }
        return teleConf;
    }

    /**
     * 根据与会人查询会议记录
     */
    public List getDataByMember(String number) {
        List<TeleConf> list = null;
        getAllData();
        if (teleConfDao != null && !TextUtils.isEmpty(number)) {
            QueryBuilder<TeleConf> qb = teleConfDao.queryBuilder();
            qb.where(TeleConfDao.Properties.Members.eq(number));
            qb.orderDesc(TeleConfDao.Properties.Start_time); // 降序
            list = qb.list();
        }
        return list;
    }

    /**
     * 查询所有会议记录
     */
    public List getAllData() {
        if (teleConfDao != null) {
            try {
                QueryBuilder<TeleConf> qb = teleConfDao.queryBuilder();
                qb.orderDesc(TeleConfDao.Properties.Start_time);
                return qb.list();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public void notifyEventBus(IEventType i) {
        EventBus.getDefault().post(i);

    }

    @Override
    public void release() {
        MyLogger.getLogger(TAG).d("TeleConfDaoHelper release");
        instance = null;
    }
}
