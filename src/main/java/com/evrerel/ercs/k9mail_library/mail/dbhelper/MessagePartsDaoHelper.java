/*
 * Holds a lazily built shared helper for the message-parts DAO; deleteAll is its only method that
 * acts on the database. deleteAll empties the table and returns true, or returns false when the
 * DAO fetch in the private constructor failed and left the DAO null. The other data methods return
 * fixed values.
 */
package com.evrerel.ercs.k9mail_library.mail.dbhelper;

import com.evrerel.ercs.tech.db.DbManager;
import com.evrerel.ercs.tech.db.dao.MessagePartsDao;
import com.evrerel.ercs.tech.db.daohelper.IDaoHelper;
import com.evrerel.ercs.tech.db.daohelper.IEventType;

import java.util.List;

public class MessagePartsDaoHelper extends IDaoHelper {

    private static final String LOG_TAG = "MessagePartsDaoHelper";

    private MessagePartsDao messagePartsDao;


    private static MessagePartsDaoHelper instance;
    private MessagePartsDaoHelper() {
        try{
            messagePartsDao = DbManager.getInstance().getDaoSession().getMessagePartsDao();
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    public static MessagePartsDaoHelper getInstance() {
        if (instance == null) {
            instance = new MessagePartsDaoHelper();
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
        return null;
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
        if(messagePartsDao != null) {
            messagePartsDao.deleteAll();
            deleted = true;
        }
        return deleted;
    }

    /**
     * Clearing the field lets the next getInstance fetch the DAO again from DbManager; a caller
     * still holding the old helper keeps the old DAO.
     */
    @Override
    public void release() {
        instance = null;
    }
}
