/*
 * Singleton wrapper around the greenDAO PendingCommandsDao from DbManager's session, used to save,
 * update, list and clear pending command records. Unlike the business card helper, it posts no
 * events after writing. When the DAO lookup fails the error is logged through MyLogger and the
 * null-guarded methods return false or an empty list. release() clears the singleton so the next
 * getInstance fetches the DAO again.
 */
package com.evrerel.ercs.yqx.app.db.daohelper;

import com.evrerel.ercs.tech.db.DbManager;
import com.evrerel.ercs.tech.db.bean.PendingCommands;
import com.evrerel.ercs.tech.db.dao.PendingCommandsDao;
import com.evrerel.ercs.tech.db.daohelper.IDaoHelper;
import com.evrerel.ercs.tech.db.daohelper.IEventType;
import com.evrerel.ercs.tech.log.MyLogger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 暂存指令数据DAO
 *
 */
public class PendingCommandsDaoHelper extends IDaoHelper {
    private PendingCommandsDao pcDao;
    private static final String TAG = "PendingCommandsDaoHelper";

    /**
     * Null until the first getInstance call and after release.
     */
    private static PendingCommandsDaoHelper instance;

    public static PendingCommandsDaoHelper getInstance() {
        if (instance == null) {
            instance = new PendingCommandsDaoHelper();
        }
        return instance;
    }

    public PendingCommandsDaoHelper(){
        super();
        try {
            // A failure here leaves pcDao null; the guarded methods below then return false or an
            // empty list.
            pcDao= DbManager.getInstance().getDaoSession().getPendingCommandsDao();
        } catch (Exception e) {
            MyLogger.getLogger(TAG).e("PendingCommandsDaoHelper create Exception:"+e.toString(),e);
        }
    }

    public <T> boolean addData(T t) {
        if(pcDao != null && t!= null) {
            // The single record goes through the transactional varargs form, replacing any row
            // with the same key; it must be a PendingCommands.
            pcDao.insertOrReplaceInTx((PendingCommands)t);
            return true;
        }
        return false;
    }

    public <T> boolean addList(Iterable<T> lists) {
        if(pcDao != null && lists!= null) {
            // Requires a List of PendingCommands, or the cast throws ClassCastException.
            pcDao.insertOrReplaceInTx((List<PendingCommands>)lists);
            return true;
        }
        return false;
    }

    public <T> boolean updateData(T t) {
        if(checkData(t)){
            pcDao.update((PendingCommands) t);
            return true;
        }
        return false;
    }

    /**
     * True only when the DAO exists and the argument is non-null.
     */
    private <T> boolean checkData(T t){
        if(pcDao != null && t != null){
            return true;
        }
        return false;
    }

    public boolean deleteData(String id) {
        return false;
    }

    public <T> boolean deleteList(Iterable<T> lists) {
        if(checkData(lists)){
            pcDao.deleteInTx((List<PendingCommands>)lists);
            return true;
        }
        return false;
    }

    public <T> T getDataById(Long id) {
        return null;
    }

    /**
     * Returns rows in the query's default order, or an empty list when the DAO is missing.
     */
    public List<PendingCommands> getAllData() {
        List<PendingCommands> list = new ArrayList<>();
        if (pcDao != null) {
            QueryBuilder<PendingCommands> queryBuilder = pcDao.queryBuilder();

            list = queryBuilder.list();
        }
        return list;
    }

    public boolean hasKey(String id) {
        return false;
    }

    public long getTotalCount() {
        return 0;
    }

    /**
     * Removes every pending command row and reports whether the DAO was available.
     */
    public boolean deleteAll() {
        boolean isSuccess = false;
        if(pcDao !=  null){
            pcDao.deleteAll();
            isSuccess = true;
        }
        return isSuccess;
    }

    public void notifyEventBus(IEventType t) {

    }

    @Override
    public void release() {
        instance = null;
    }
}
