/*
 * Keeps a local table of corporation administrators in step with server data. syncManagers turns
 * each incoming CorpAdminInfo into an AdminContact and hands the batch to addList, which wipes the
 * table and inserts the batch; getAllData and getCorpAdminList read it back. A single shared
 * instance is created lazily and caches the DAO that DbManager's session returns at construction.
 * release drops that instance, so the next getInstance call builds a new one against the current
 * session.
 */
package com.evrerel.ercs.biz.contact.daohelper;

import com.cmcc.selrilin.proto.outer.User;
import com.evrerel.ercs.tech.db.DbManager;
import com.evrerel.ercs.tech.db.bean.AdminContact;
import com.evrerel.ercs.tech.db.dao.AdminContactDao;
import com.evrerel.ercs.tech.db.daohelper.IDaoHelper;
import com.evrerel.ercs.tech.log.MyLogger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class AdminContactDaoHelper extends IDaoHelper {

    private static final String TAG = "AdminContactDaoHelper";
    /**
     * Created lazily by getInstance and cleared by release; getInstance has no locking around its
     * null check.
     */
    private static AdminContactDaoHelper instance;
    /**
     * Stays null when the DbManager lookup throws during construction; the query and write methods
     * then do nothing and return null or false.
     */
    private AdminContactDao adminContactDao;

    public static AdminContactDaoHelper getInstance() {
        if(instance == null) {
            instance = new AdminContactDaoHelper();
        }

        return instance;
    }

    public AdminContactDaoHelper() {
        try {
            adminContactDao = DbManager.getInstance().getDaoSession().getAdminContactDao();
            MyLogger.getLogger(TAG).d("AdminContactDaoHelper constructor ,AdminContactDao is null ? " + (adminContactDao == null));
        } catch(Exception e) {
            MyLogger.getLogger(TAG).w("AdminContactDaoHelper exception !" + e.toString(), e);
        }
    }

    public <T> boolean addList(Iterable<T> t) {
        try {
            MyLogger.getLogger(TAG).d("AdminContactDaoHelper addList ," + "AdminContactDaoHelper is null ? " + (adminContactDao == null) + ",t is null ? " + (t == null));
            // A null DAO or null input returns false without touching the table.
            if(adminContactDao != null && t != null) {
                // Full replace rather than merge: existing admins are deleted first, so a
                // successful call leaves exactly the given list in the table.
                adminContactDao.deleteAll();
                MyLogger.getLogger(TAG).d("addList, size:" + ((List)t).size());
                // The argument must be a List at runtime; any other Iterable makes the cast throw,
                // and the method returns false.
                adminContactDao.insertInTx((List<AdminContact>)t);
                return true;
            }
        } catch(ClassCastException e) {
            MyLogger.getLogger(TAG).w("AdminContactDaoHelper addList exception !" + e.toString(), e);
        }
        return false;
    }

    /**
     * Returns every stored admin, or null when the DAO is missing.
     */
    public List getAllData() {
        List<AdminContact> adminContactList = null;
        MyLogger.getLogger(TAG).d("getAllData ");
        if(adminContactDao != null) {
            QueryBuilder<AdminContact> qb = adminContactDao.queryBuilder();
            adminContactList = qb.list();
        }
        return adminContactList;
    }

    //查询指定管理员类型的联系人
    public List getCorpAdminList(User.CorpAdminInfo.EAdminType eAdminType) {
        List<AdminContact> adminContactList = null;
        MyLogger.getLogger(TAG).d("getCorpAdminList ");
        if(adminContactDao != null) {
            QueryBuilder<AdminContact> qb = adminContactDao.queryBuilder();
            // Matches on the enum's protobuf number, the same int value that syncManagers stores
            // through getAdminTypeValue.
            qb.where(AdminContactDao.Properties.AdminType.eq(eAdminType.getNumber()));
            adminContactList = qb.list();
        }
        return adminContactList;
    }

    /**
     * Copies ten fields from each CorpAdminInfo, with scope and type stored as their raw int
     * values. The returned list is the mapped batch whether or not saving succeeded.
     */
    public List<AdminContact> syncManagers(List<User.CorpAdminInfo> corpAdminInfoList) {
        MyLogger.getLogger(TAG).d("AdminContactDaoHelper syncManagers");
        List<AdminContact> adminContactList = new ArrayList<>();
        for(int i = 0; i < corpAdminInfoList.size(); i++) {
            AdminContact adminContact = new AdminContact();
            adminContact.setUserId(corpAdminInfoList.get(i).getUserId());
            adminContact.setAddress(corpAdminInfoList.get(i).getAddress());
            adminContact.setAdminScope(corpAdminInfoList.get(i).getAdminScopeValue());
            adminContact.setAdminType(corpAdminInfoList.get(i).getAdminTypeValue());
            adminContact.setGender(corpAdminInfoList.get(i).getGender());
            adminContact.setName(corpAdminInfoList.get(i).getName());
            adminContact.setPhone(corpAdminInfoList.get(i).getPhone());
            adminContact.setPinyin(corpAdminInfoList.get(i).getPinyin());
            adminContact.setOriginalLink(corpAdminInfoList.get(i).getOriginalLink());
            adminContact.setThunmnailLink(corpAdminInfoList.get(i).getThunmnailLink());

            adminContactList.add(adminContact);
        }
        // Persists through the shared instance, not necessarily this object, so the write uses
        // whichever DAO the singleton holds.
        AdminContactDaoHelper.getInstance().addList(adminContactList);

        return adminContactList;
    }

    @Override
    public void release() {
        MyLogger.getLogger(TAG).d("AdminContactDaoHelper release");
        // Only the static reference is dropped; code still holding the old instance keeps using
        // its old DAO.
        setEmpty();
    }

    private static void setEmpty() {
        instance = null;
    }

}
