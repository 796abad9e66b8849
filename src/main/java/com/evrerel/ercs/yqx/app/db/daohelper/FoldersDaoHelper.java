/*
 * Wraps greenDAO's FoldersDao, taken from the DbManager session, in a lazily created singleton
 * that implements IDaoHelper for folder rows. Inserts use insert-or-replace, so rows whose key
 * already exists are overwritten, and then pass a MailFolderCreateEvent to notifyEventBus. Lookups
 * build a QueryBuilder, filter on name or id, and take the first row. Every database method first
 * checks that folderDao is not null, because the constructor swallows failures, and release clears
 * the singleton so the next getInstance fetches the dao again.
 */
package com.evrerel.ercs.yqx.app.db.daohelper;

import com.evrerel.ercs.yqx.app.db.DbManager;
import com.evrerel.ercs.yqx.app.db.bean.Folders;
import com.evrerel.ercs.yqx.app.db.dao.FoldersDao;
import com.evrerel.ercs.yqx.app.event.base.IEventType;
import com.evrerel.ercs.yqx.app.event.mail.MailFolderCreateEvent;
import com.evrerel.ercs.tech.log.MyLogger;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

public class FoldersDaoHelper implements IDaoHelper {

    private static FoldersDaoHelper instance;
    private static final String TAG = FoldersDaoHelper.class.getSimpleName();
    private static final String LOG_TAG = "FolderDaoHelper";

    /**
     * Stays null if the constructor could not reach the session, and callers then get false, null
     * or 0 instead of a query.
     */
    private FoldersDao folderDao;


    public FoldersDao getFolderDao() {
        return folderDao;
    }

    public void setFolderDao(FoldersDao folderDao) {
        this.folderDao = folderDao;
    }

    /**
     * Any exception from DbManager is printed and swallowed, so construction never fails but
     * folderDao may remain null.
     */
    private FoldersDaoHelper() {
        try {
            folderDao = DbManager.getInstance().getDaoSession().getFoldersDao();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The first call creates the helper, and the first call after release creates a new one.
     */
    public static FoldersDaoHelper getInstance() {
        if (instance == null) {
            instance = new FoldersDaoHelper();
        }
        return instance;
    }

    /**
     * The cast to Folders throws ClassCastException for other types, which is caught and returned
     * as false; a null argument also returns false and sends no event.
     */
    @Override
    public <T> boolean addData(T t) {
        try {

            if (folderDao != null && t != null) {
                folderDao.insertOrReplace((Folders)t);
                notifyEventBus(new MailFolderCreateEvent());
                return true;
            } else {
                return false;
            }
        } catch (ClassCastException e) {
            return false;
        }
    }

    /**
     * The argument must be a List, since it is cast to List<Folders> and inserted in one
     * transaction; any exception, including a failed cast, sends a FOLDER_CREATE_FAILED event and
     * returns false.
     */
    @Override
    public <T> boolean addList(Iterable<T> t) {
        try {
            if (folderDao != null && t != null) {
                folderDao.insertOrReplaceInTx((List<Folders>)t);
                notifyEventBus(new MailFolderCreateEvent());
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            notifyEventBus(new MailFolderCreateEvent(MailFolderCreateEvent.FOLDER_CREATE_FAILED));
            return false;
        }
    }

    @Override
    public <T> boolean updateData(T t) {
        return true;
    }

    @Override
    public boolean deleteData(String id) {
        return true;
    }

    @Override
    public <T> boolean deleteList(Iterable<T> t) {
        return true;
    }

    @Override
    public <T> T getDataById(String id) {
        return null;
    }

    @Override
    public List getAllData() {
        if (folderDao != null) {
            QueryBuilder<Folders> qb = folderDao.queryBuilder();
            return qb.list();
        }
        return null;
    }


    /**
     * Runs the same unfiltered query as getAllData.
     */
    public List getMoveableFolder()
    {
        if (folderDao != null) {
            QueryBuilder<Folders> qb = folderDao.queryBuilder();
            return qb.list();
        }
        return null;
    }

    @Override
    public boolean hasKey(String id) {
        return false;
    }

    @Override
    public long getTotalCount() {
        return 0;
    }

    @Override
    public boolean deleteAll() {
        if (folderDao != null) {
            folderDao.deleteAll();
            return true;
        }
        return false;
    }

    @Override
    public void notifyEventBus(IEventType event) {
    }

    /**
     * Matches names exactly; if two rows are named "Inbox", the first row the query returns
     * supplies the id.
     */
    public int getFolderId(String name) {
        if (folderDao != null) {
            QueryBuilder<Folders> qb = folderDao.queryBuilder();
            qb.where(FoldersDao.Properties.Name.eq(name));
            if (qb.list().size() > 0) {
                return qb.list().get(0).getId();
            }
        }
        return 0;
    }

    public String getFolderNameById(long folderId) {
        if (folderDao != null) {
            QueryBuilder<Folders> qb = folderDao.queryBuilder();
            qb.where(FoldersDao.Properties.Id.eq(folderId));
            if (qb.list().size() > 0) {
                return qb.list().get(0).getName();
            }
        }
        return null;
    }

    /**
     * Only the static reference is dropped; an instance already held elsewhere keeps its dao.
     */
    public void release() {
        MyLogger.getLogger().d("FoldersDaoHelper release");
        instance = null;
    }

}
