/*
 * Wraps the greenDAO dao for MailMessages rows and offers folder listings, lookup by uid, unread
 * counts and subject search. The public constructor fetches the dao from DbManager and only prints
 * any failure; setMailMessagesDao can swap the dao later. getInstance keeps one shared instance
 * until release clears it. Of the shared IDaoHelper methods, only getAllData and deleteAll touch
 * storage, and notifyEventBus posts nothing.
 */
package com.evrerel.ercs.yqx.app.db.daohelper;

import com.evrerel.ercs.yqx.app.db.DbManager;
import com.evrerel.ercs.tech.db.bean.MailMessages;
import com.evrerel.ercs.yqx.app.db.dao.MailMessagesDao;
import com.evrerel.ercs.yqx.app.event.base.IEventType;
import com.evrerel.ercs.tech.log.MyLogger;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

public class MailMessageDaoHelper implements IDaoHelper {

    private static final String TAG = "MailMessageDaoHelper";

    private static final String LOG_TAG = "MailMessageDaoHelper";
    private MailMessagesDao mailMessagesDao;

    private static MailMessageDaoHelper instance;

    public MailMessagesDao getMailMessageDao() {
        return mailMessagesDao;
    }

    public void setMailMessagesDao(MailMessagesDao mailMessagesDao) {
        this.mailMessagesDao = mailMessagesDao;
    }

    /**
     * Being public, it lets callers build instances apart from the shared one. If fetching the dao
     * throws, the stack trace is printed and the dao stays null.
     */
    public MailMessageDaoHelper() {
        try {
            this.mailMessagesDao = DbManager.getInstance().getDaoSession().getMailMessagesDao();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static MailMessageDaoHelper getInstance() {
        if (instance == null) {
            instance = new MailMessageDaoHelper();
        }
        return instance;
    }

    @Override
    public <T> boolean addData(T t) {
        return true;

    }

    @Override
    public <T> boolean addList(Iterable<T> t) {
        return true;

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
        List<MailMessages> list = null;
        if (this.mailMessagesDao != null) {
            QueryBuilder<MailMessages> queryBuilder = this.mailMessagesDao.queryBuilder();
            // Highest Uid first; the result is null when the dao is missing.
            queryBuilder.orderDesc(MailMessagesDao.Properties.Uid);
            list = queryBuilder.list();

        }
        return list;
    }

    /**
     * Returns the first row whose Uid equals uid, cast to the caller's T. It returns null when
     * none matches or the dao is missing.
     */
    public <T> T getDataByUid(String uid) {
        if (this.mailMessagesDao != null) {
            QueryBuilder<MailMessages> queryBuilder = this.mailMessagesDao.queryBuilder();
            queryBuilder.where(MailMessagesDao.Properties.Uid.eq(uid));
            List<T> list = (List<T>) queryBuilder.list();
            if (list.size() > 0) {
                return list.get(0);
            }
        }
        return null;
    }

    public List getData(int folderId) {
        List<MailMessages> list = null;
        if (this.mailMessagesDao != null) {
            QueryBuilder<MailMessages> queryBuilder = this.mailMessagesDao.queryBuilder();
            // Keeps only rows in this folder that have a Uid, highest Uid first.
            queryBuilder.where(MailMessagesDao.Properties.Folder_id.eq(folderId), MailMessagesDao.Properties.Uid.isNotNull());
            queryBuilder.orderDesc(MailMessagesDao.Properties.Uid);
            list = queryBuilder.list();
        }
        return list;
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
        boolean result = false;
        if (this.mailMessagesDao != null) {
            this.mailMessagesDao.deleteAll();
            result = true;
        }
        return result;
    }

    @Override
    public void notifyEventBus(IEventType event) {
    }

    public long getUnreadCount(int limit, int folderId) {
        long count = 0;
        // A negative folderId or a missing dao gives 0. Read equal to 0 selects unread rows, and
        // the limit is set only when it is positive.
        if (folderId >= 0) {
            if (this.mailMessagesDao != null) {
                QueryBuilder<MailMessages> queryBuilder = this.mailMessagesDao.queryBuilder();
                queryBuilder.where(MailMessagesDao.Properties.Read.eq(0), MailMessagesDao.Properties.Folder_id.eq(folderId));
                if (limit > 0) {
                    queryBuilder.limit(limit);
                }
                count = queryBuilder.buildCount().count();
            }
        }
        return count;
    }

    public List<MailMessages> queryMailForSearch(String searchContent, int limit) {
         QueryBuilder<MailMessages> queryBuilder = mailMessagesDao.queryBuilder();
                // searchContent is wrapped in % wildcards, so any subject containing it matches.
                // Any % or _ inside searchContent also acts as a LIKE wildcard.
                queryBuilder.where(MailMessagesDao.Properties.Subject.like("%" +searchContent+"%" ));
        if (limit > 0) {
            queryBuilder.limit(limit);
        }

        // Newest Date first; the limit applies only when it is positive.
        queryBuilder.orderDesc(MailMessagesDao.Properties.Date);

        return queryBuilder.list();
    }


    public void release() {
        MyLogger.getLogger().d("MailMessageDaoHelper release");
        // Only forgets the shared instance; helpers already handed out keep their dao.
        instance = null;
    }
}
