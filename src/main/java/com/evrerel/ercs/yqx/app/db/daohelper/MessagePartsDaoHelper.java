/*
 * Lazily created singleton that keeps the MessagePartsDao from the shared DbManager session. Of
 * its IDaoHelper operations, only deleteAll reaches the table.
 */
package com.evrerel.ercs.yqx.app.db.daohelper;

import com.evrerel.ercs.yqx.app.db.DbManager;
import com.evrerel.ercs.yqx.app.db.dao.MessagePartsDao;
import com.evrerel.ercs.yqx.app.event.base.IEventType;

import java.util.List;

public class MessagePartsDaoHelper implements IDaoHelper {

    private static final String LOG_TAG = "MessagePartsDaoHelper";

    /**
     * Set by getInstance; release clears it so that the next getInstance builds a new helper.
     */
    private static MessagePartsDaoHelper instance;

    /**
     * Stays null if the constructor's lookup threw, and then deleteAll returns false.
     */
    private MessagePartsDao messagePartsDao;

    private MessagePartsDaoHelper() {
        try {
            messagePartsDao = DbManager.getInstance().getDaoSession().getMessagePartsDao();
        } catch (Exception e) {
            // The exception is printed and swallowed, so construction always succeeds even when
            // the DAO is unavailable.
            e.printStackTrace();
        }
    }

    public static MessagePartsDaoHelper getInstance() {
        if (instance == null) {
            instance = new MessagePartsDaoHelper();
        }
        return instance;
    }

    @Override
    public <T> boolean addData(T d) {



        return true;
    }

    @Override
    public <T> boolean addList(Iterable<T> t) {



        return true;
    }

    @Override
    public <T> boolean updateData(T d) {



        return true;
    }

    @Override
    public boolean deleteData(String key) {



        return true;
    }

    @Override
    public <T> boolean deleteList(Iterable<T> t) {



        return true;
    }

    @Override
    public void notifyEventBus(IEventType event) {

    }

    @Override
    public <T> T getDataById(String key) {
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
        // Returns true once the DAO is present; an exception from deleteAll propagates to the
        // caller.
        boolean result = false;
        if (messagePartsDao != null) {
            result = true;
            messagePartsDao.deleteAll();
        }
        return result;
    }

    public void release(){
        // Only the static reference is dropped; callers that still hold the old helper keep using
        // its DAO.
        instance = null;
    }
}
