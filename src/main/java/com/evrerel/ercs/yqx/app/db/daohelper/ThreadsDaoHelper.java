/*
 * Holds a ThreadsDao obtained from DbManager's session behind a lazily created shared helper.
 * deleteAll is the only method here that reaches the table. notifyEventBus posts nothing, and
 * release clears the cached instance so the next getInstance builds a new helper.
 */
package com.evrerel.ercs.yqx.app.db.daohelper;

import com.evrerel.ercs.yqx.app.db.DbManager;
import com.evrerel.ercs.yqx.app.db.dao.ThreadsDao;
import com.evrerel.ercs.yqx.app.event.base.IEventType;
import com.evrerel.ercs.tech.log.MyLogger;

import java.util.List;

public class ThreadsDaoHelper implements IDaoHelper {

    private static final String TAG = "ThreadsDaoHelper";

    private ThreadsDao threadsDao;
    private static final String LOG_TAG = "ThreadsDaoHelper";
    private static ThreadsDaoHelper instance;

    /**
     * The constructor is private, so this is the only way to obtain the helper.
     */
    public static ThreadsDaoHelper getInstance() {
        if (instance == null) {
            instance = new ThreadsDaoHelper();
        }
        return instance;
    }

    /**
     * A failed lookup only prints the stack trace and leaves threadsDao null, so deleteAll then
     * returns false.
     */
    private ThreadsDaoHelper() {
        try {
            threadsDao = DbManager.getInstance().getDaoSession().getThreadsDao();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public <T> boolean addData(T data) {
        return true;
    }

    @Override
    public <T> boolean addList(Iterable<T> list) {
        return true;
    }

    @Override
    public <T> boolean updateData(T data) {
        return true;
    }

    @Override
    public boolean deleteData(String dbId) {
        return true;
    }

    @Override
    public <T> boolean deleteList(Iterable<T> list) {
        return true;
    }

    @Override
    public <T> T getDataById(String dbId) {
        return null;
    }

    @Override
    public List getAllData() {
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
        if (threadsDao != null) {
            threadsDao.deleteAll();
            return true;
        }
        return false;
    }

    @Override
    public void notifyEventBus(IEventType event) {

    }

    /**
     * Clears only the static reference, so a reference held elsewhere keeps working with its old
     * DAO.
     */
    public void release() {
        MyLogger.getLogger().d(LOG_TAG + " release");
        instance = null;
    }

}
