/*
 * Keeps one lazily built helper around the greenDAO folders DAO, fetched in the private
 * constructor. A failure there is only printed, so the DAO can stay null, and every data method
 * checks it and answers false, null or 0. Inserts use insertOrReplace and then raise a
 * folder-created event through notifyEventBus, whose body here is empty. Lookups map folder names
 * to ids and back, and release clears the static instance so the next getInstance rebuilds it.
 */
package com.evrerel.ercs.k9mail_library.mail.dbhelper;

import com.evrerel.ercs.yqx.app.event.mail.MailFolderCreateEvent;
import com.evrerel.ercs.tech.db.DbManager;
import com.evrerel.ercs.tech.db.bean.Folders;
import com.evrerel.ercs.tech.db.dao.FoldersDao;
import com.evrerel.ercs.tech.db.daohelper.IDaoHelper;
import com.evrerel.ercs.tech.db.daohelper.IEventType;
import com.evrerel.ercs.tech.log.MyLogger;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class FoldersDaoHelper extends IDaoHelper {

    private static final String TAG = "FoldersDaoHelper";
    private static final String LOG_TAG = "FolderDaoHelper";

    private FoldersDao folderDao;
    public FoldersDao getFolderDao() {
        return folderDao;
    }

    public void setFolderDao(FoldersDao folderDao) {
        this.folderDao = folderDao;
    }


    private static FoldersDaoHelper instance;
    private FoldersDaoHelper() {
        try{
            folderDao = DbManager.getInstance().getDaoSession().getFoldersDao();
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * The helper is built on the first call and on the first call after release; later calls
     * return the same object.
     */
    public static FoldersDaoHelper getInstance() {
        if (instance == null) {
            instance = new FoldersDaoHelper();
        }
        return instance;
    }



    /**
     * Only a Folders object is stored; any other type hits the ClassCastException catch and gives
     * false, as do a null argument and a missing DAO.
     */
    public  <T> boolean addData(T t){
        try {
            if (folderDao != null&&t != null) {
                folderDao.insertOrReplace((Folders)t);
                notifyEventBus(new MailFolderCreateEvent());
                return true;
            }
        }catch (ClassCastException ce){}
        return false;
    }

    /**
     * The cast to List fails for an Iterable that is not a List; that and any insert error raise
     * the failure event and return false.
     */
    public  <T> boolean addList(Iterable<T> t){
        try {
            if (folderDao != null&&t != null) {
                folderDao.insertOrReplaceInTx((List<Folders>)t);
                notifyEventBus(new MailFolderCreateEvent());
                return true;
            }
        } catch (Exception e) {
            notifyEventBus(new MailFolderCreateEvent(MailFolderCreateEvent.FOLDER_CREATE_FAILED));
        }
        return false;
    }

    /**
     * This method and the ones down to getTotalCount, except the two list queries, return fixed
     * values without touching the database.
     */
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
        List<Folders> foldersList = null;
        if(folderDao != null) {
            QueryBuilder builder =  folderDao.queryBuilder();
            foldersList = (List<Folders>)builder.list();
        }
        return foldersList;
    }

    /**
     * Runs the same unfiltered query as getAllData.
     */
    public  List getMoveableFolder(){
        List<Folders> foldersList = null;
        if(folderDao != null) {
            QueryBuilder builder =  folderDao.queryBuilder();
            foldersList = (List<Folders>)builder.list();
        }
        return foldersList;
    }

    public  boolean hasKey(String key){
        return false;
    }

    public long getTotalCount(){
        return 0l;
    }

    public void notifyEventBus(IEventType event){

    }

    public boolean deleteAll(){
        boolean deleted = false;
        if(folderDao != null) {
            folderDao.deleteAll();
            deleted = true;
        }
        return deleted;
    }

    /**
     * 0 means both no match and no DAO; the query runs twice, once for the size check and once for
     * the rows.
     */
    public int getFolderId(String folderName) {
        if (folderDao != null) {
            QueryBuilder builder = folderDao.queryBuilder();
            builder.where(FoldersDao.Properties.Name.eq(folderName));
            if (builder.list().size() > 0) {
                List<Folders> results = (List<Folders>) builder.list();
                return results.get(0).getId();
            } else {
                return 0;
            }

        } else {
            return 0;
        }

    }
    /**
     * 根据文件夹id查询文件夹名称
     * @param id 文件夹id
     * @return 文件夹名称
     */
    public String getFolderNameById(long id){
        // The search adapter passes this result straight to MailDetailActivity, so a missing
        // folder arrives there as null.
        if(folderDao != null) {
            QueryBuilder builder =  folderDao.queryBuilder();
            builder.where(FoldersDao.Properties.Id.eq(id));
            if(builder.list().size() > 0){
                Folders folder = (Folders) builder.list().get(0);
                return folder.getName();
            }
        }
        return null;
    }


    @Override
    public void release() {
        MyLogger.getLogger(TAG).d(TAG+" release");
        instance = null;
    }
}
