/*
 * Wraps the greenDAO mail-messages DAO in a lazily built shared helper and answers message
 * queries. These cover all messages and per-folder messages in descending uid order, lookup by
 * uid, unread counts and subject search. The constructor is public, so objects made with new exist
 * beside the one getInstance keeps. A DAO fetch failure is only printed; getAllData, getDataByUid,
 * getData and getUnreadCount then return null or 0. The add, update and delete-by-key methods
 * return fixed values.
 */
package com.evrerel.ercs.k9mail_library.mail.dbhelper;

import com.evrerel.ercs.tech.db.DbManager;
import com.evrerel.ercs.tech.db.bean.MailMessages;
import com.evrerel.ercs.tech.db.dao.MailMessagesDao;
import com.evrerel.ercs.tech.db.daohelper.IDaoHelper;
import com.evrerel.ercs.tech.db.daohelper.IEventType;
import com.evrerel.ercs.tech.log.MyLogger;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class MailMessageDaoHelper extends IDaoHelper {

    private static final String TAG = "MailMessageDaoHelper";
    private static final String LOG_TAG = "MailMessageDaoHelper";

    private MailMessagesDao mailMessagesDao;
    public MailMessagesDao getMailMessageDao() {
        return mailMessagesDao;
    }

    public void setMailMessagesDao(MailMessagesDao folderDao) {
        this.mailMessagesDao = folderDao;
    }


    private static MailMessageDaoHelper instance;
    public MailMessageDaoHelper() {
        try{
            mailMessagesDao = DbManager.getInstance().getDaoSession().getMailMessagesDao();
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



    public  <T> boolean addData(T t){
        return true;
    }

    public  <T> boolean addList(Iterable<T> t){
        return true;
    }

    public  <T> boolean updateData(T t){
        return true;
    }

    public  boolean deleteData(String key){
        return true;
    }

    public  <T> boolean deleteList(Iterable<T> list){
        return true;
    }

    public  <T> T getDataById(Long id){
        return null;
    }

    public  List getAllData(){
        List<MailMessages> mailMessagesList = null;
        if(mailMessagesDao != null) {
            QueryBuilder builder =  mailMessagesDao.queryBuilder();
            builder.orderDesc(MailMessagesDao.Properties.Uid);
            mailMessagesList = (List<MailMessages>)builder.list();
        }
        return mailMessagesList;
    }

    /**
     * The caller chooses T and the cast is unchecked, so a wrong target type fails where the
     * result is used, not here; the first match or null comes back.
     */
    public  <T> T getDataByUid(String uid){
        if(mailMessagesDao != null) {
            QueryBuilder builder =  mailMessagesDao.queryBuilder();
            builder.where(MailMessagesDao.Properties.Uid.eq(uid));
            List<T> mailMessagesList = (List<T>)builder.list();
            if(mailMessagesList.size() > 0)
                return mailMessagesList.get(0);
        }
        return null;
    }

    /**
     * Rows with a null uid are left out, and a folder with no rows gives an empty list, not null.
     */
    public  List getData(int folderId){
        List<MailMessages> mailMessagesList = null;
        if(mailMessagesDao != null) {
            QueryBuilder builder =  mailMessagesDao.queryBuilder();
            builder.where(MailMessagesDao.Properties.Folder_id.eq(folderId),
                    MailMessagesDao.Properties.Uid.isNotNull());
            builder.orderDesc(MailMessagesDao.Properties.Uid);
            mailMessagesList = (List<MailMessages>)builder.list();
        }
        return mailMessagesList;
    }

    public  boolean hasKey(String key){
        return false;
    }

    public long getTotalCount(){
        return 0l;
    }


    public  void notifyEventBus(IEventType event){

    }

    public boolean deleteAll(){
        boolean deleted = false;
        if(mailMessagesDao != null) {
            mailMessagesDao.deleteAll();
            deleted = true;
        }
        return deleted;
    }

    /**
     * Read equal to 0 marks unread, matching the adapter's read > 0 test; a negative folderId or a
     * missing DAO gives 0, and limit is set only when positive.
     */
    public long getUnreadCount(int limit, int folderId){
        long count = 0;
        if (folderId >= 0 && mailMessagesDao != null) {
            QueryBuilder<MailMessages> queryBuilder = mailMessagesDao.queryBuilder();
            queryBuilder.where(MailMessagesDao.Properties.Read.eq(0),
                    MailMessagesDao.Properties.Folder_id.eq(folderId));
            if (limit > 0) {
                queryBuilder.limit(limit);
            }
            count = queryBuilder.buildCount().count();

        }
        return count;
    }

    /**
     * content goes into LIKE unescaped between % signs, so % and _ inside it act as wildcards, and
     * a null content searches for the text "null". For example, "report" matches "Weekly report".
     * A limit of 0 or less means no limit, and the newest date comes first.
     */
    public List<MailMessages> queryMailForSearch(String content,int limit) {
        QueryBuilder<MailMessages> queryBuilder = mailMessagesDao.queryBuilder();
        queryBuilder.where(MailMessagesDao.Properties.Subject.like("%" + content + "%"));
        if (limit > 0) {
            queryBuilder.limit(limit);
        }
        queryBuilder.orderDesc(MailMessagesDao.Properties.Date);
        return queryBuilder.list();
    }

    @Override
    public void release() {
        MyLogger.getLogger(TAG).d(LOG_TAG+" release");
        instance = null;
    }
}
