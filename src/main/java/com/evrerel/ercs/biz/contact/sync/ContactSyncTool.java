/*
 * Turns gRPC user and department detail records into Contact, ContactOrg and Organization rows and
 * writes them through precompiled statements, opening no transaction of its own. A caller brackets
 * a batch with beginTx and endTx, which wrap the DAO session database. Between those calls,
 * handleUsers and handleDepts map each record through rpc2User or buildOrganization and execute
 * the statements. The constructor flag isCompleteLoad is passed to the DAO helpers when they hand
 * out statements. When the flag is false, handleUsers first deletes each user's existing
 * CONTACT_ORG rows. trimUser then removes contacts whose DeptId is -1, and the two static
 * statements are shared by every instance.
 */
package com.evrerel.ercs.biz.contact.sync;

import android.util.Log;

import com.cmcc.selrilin.proto.outer.User;
import com.evrerel.ercs.biz.contact.dbex.ContactDaoEx;
import com.evrerel.ercs.biz.contact.dbex.ContactOrgDaoEx;
import com.evrerel.ercs.biz.contact.dbex.OrgDaoEx;
import com.evrerel.ercs.tech.db.DbManager;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.db.bean.ContactOrg;
import com.evrerel.ercs.tech.db.bean.Organization;
import com.evrerel.ercs.tech.db.dao.ContactDao;
import com.evrerel.ercs.tech.db.dao.ContactOrgDao;
import com.evrerel.ercs.tech.log.MyLogger;

import java.util.List;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * 摘要：  通讯录同步处理.
 *      功能1：基于grpc的响应数据，处理为类似于服务器同步过程的desc结构。</br>
 *      功能2：同步的写db操作，注意 nsync时写同时的情况。</br>
 *
 */

public class ContactSyncTool {
    public interface Callback{
        void onProgress(int msg);
    }
    private static final String TAG = "ContactSyncTool";

    /**
     * Fixed by the constructor; true marks the first sync, where the class comment says only
     * inserts and updates are needed, so per-user org deletion is skipped.
     */
    private boolean isCompleteLoad = false;

    public ContactSyncTool(boolean isFirstDptLoad) {
        isCompleteLoad = isFirstDptLoad;
    }

    /**
     * 如果是首次同步调用，只需要插和更新。在真正插入过程中，#fillUserDept时，处理在没有部门信息情况下，对部门相关信息处理。
     * @param userDetailInfoList rpc部分
     */
    public synchronized void handleUsers(List<User.CorpUserDetailInfo> userDetailInfoList) {
        // Both statements are fetched once per batch and reused for every user in the loop.
        DatabaseStatement cStat = ContactDaoEx.getStatement(isCompleteLoad);
        DatabaseStatement orgStat = ContactOrgDaoEx.getStatement(isCompleteLoad);
        int addOrUpdate= 0, delete=0, cogUpdate = 0;
        // deleteOrgStat is static and compiled lazily on the first incremental batch, then reused
        // by later instances until release clears it.
        if (!isCompleteLoad && deleteOrgStat == null) {
            deleteOrgStat = DbManager.getInstance().getDaoMaster().getDatabase().compileStatement("delete from CONTACT_ORG where " + ContactOrgDao.Properties.Uid.columnName + " =?");
        }
        int size = userDetailInfoList.size();
        MyLogger.getLogger(TAG).e("handleUsers userDetailInfoList size:" + size);
        for (int i = 0; i < size; i++) {
            Contact contact = new Contact();
            User.CorpUserDetailInfo userDetailInfo = userDetailInfoList.get(i);
            // rpc2User fills the fresh contact in place and returns org rows only for users with
            // more than one department.
            List<ContactOrg> orgs = rpc2User(userDetailInfo, contact);
            // Removing the user's old CONTACT_ORG rows before the new ones are written keeps a
            // user from holding links to departments the server no longer lists.
            if (!isCompleteLoad) {
                deleteOrgStat.bindLong(1, contact.getUid());
                deleteOrgStat.execute();
            }
            // The contact row goes in before its org rows, following rpc2User's rule that
            // ContactOrgs are usable only after the contact insert succeeds.
            ContactDaoEx.executeWithoutTX(cStat, contact,true);
            // These counters only feed the log line below. A contact without a positive DeptId is
            // still written and only counted as a delete; trimUser later removes only rows whose
            // DeptId is exactly -1.
            if (contact.getDeptId() > 0) {
                addOrUpdate++;
            } else {
                delete++;
            }
            // cogUpdate counts users, not rows, so a user with three org rows adds one.
            if (orgs != null && orgs.size() > 1) {
                for (ContactOrg cog : orgs) {
                    ContactOrgDaoEx.executeWithoutTX(orgStat, cog,true);
                }
                cogUpdate++;
            }
        }
        MyLogger.getLogger(TAG).d("handleUsers result:addOrUpdate:" + addOrUpdate + "  ,delete:" + delete  + "  ,cogUpdate:" + cogUpdate);
    }

    /**
     *
     * @param deptDetailInfoList rpc部分
     */
    public void handleDepts(List<User.DeptDetailInfo> deptDetailInfoList){
        // Any exception is logged and ends the loop early; rows already executed stay inside the
        // caller's transaction.
        try {
            // A single holder is reused for every department, and buildOrganization overwrites its
            // fields for each element before it is written.
            Organization organization = new Organization();
            DatabaseStatement statement = OrgDaoEx.getInsertOrReplaceStatement(isCompleteLoad);
            MyLogger.getLogger(TAG).d("handleDepts getInsertOrReplaceStatement,  isOnlyInsert:" + isCompleteLoad);
            int addOrUpdate= 0, delete=0;
            for (int i = 0, size = deptDetailInfoList.size(); i < size; i++) {
                buildOrganization(deptDetailInfoList.get(i), organization);
                // Disabled departments are still written with their IsEnable flag; they are only
                // counted as deletes.
                OrgDaoEx.executeWithoutTX(statement, organization,false);
                if (organization.getIsEnable()) {
                    addOrUpdate++;
                } else {
                    delete++;
                }
            }
            MyLogger.getLogger(TAG).d("handleDepts result: addOrUpdate:" + addOrUpdate+ ", delete:" + delete);
        } catch (Exception e) {
            MyLogger.getLogger(TAG).e(e);
        }
    }

    /**
     * 基于rpc的部门信息，建立组织架构信息。
     * @param deptDetailInfo rpc的部门信息，注意：组织架构id可能对应多个部门。
     * @param organization 需要处理数据的持有者
     */
    private static void buildOrganization(User.DeptDetailInfo deptDetailInfo, Organization organization) {
        // A null holder is rejected. A null department instead yields placeholder ids of -1 and
        // null name and pinyin.
        if (organization == null) {
            throw new IllegalArgumentException("organization can not be none!");
        }
        if (deptDetailInfo != null) {
            organization.setOrg_id(deptDetailInfo.getDeptId());
            organization.setPriority(deptDetailInfo.getPriority());
            MyLogger.getLogger(TAG).d("update organization orgid:" + organization.getOrg_id() + ", name " + " to\uff1a " + deptDetailInfo.getDeptName());
            organization.setName(deptDetailInfo.getDeptName());
            organization.setPinyin(deptDetailInfo.getPinyin());
            organization.setParent_id(deptDetailInfo.getParentDeptId());
            // IsEnable is true only for ENABLED; every other enum value is stored as false.
            organization.setIsEnable(deptDetailInfo.getEnable() == com.cmcc.selrilin.proto.common.Enum.EEnable.ENABLED);
        } else {
            organization.setOrg_id(-1L);
            organization.setPriority(-1);
            organization.setName(null);
            organization.setPinyin(null);
            organization.setParent_id(-1L);
        }
    }

    /**
     * 基于部门信息过滤，取active的最后一个元素。如果多个 同等重要，取最后一个。
     * @param depts list of grpc
     * @return null or the last one.
     */
    private User.UserDeptInfo filterNormalDept(List<User.UserDeptInfo> depts) {
        // Scans from the end so the last enabled entry wins, e.g. [A enabled, B disabled, C
        // enabled] returns C. A null list or one with no enabled entry returns null.
        if(null != depts) {
            for(int index = depts.size() - 1; index >= 0; index--) {
                if(depts.get(index).getEnable()== com.cmcc.selrilin.proto.common.Enum.EEnable.ENABLED ) {
                    return depts.get(index);
                }
            }
        }
        return null;
    }

    /**
     * 完成descContact的创建，并返回ContactOrgs。当真正insert/replace desc成功后，才可以用contactOrgs。
     * @param userDetailInfo rpc的user部分
     * @return 多个部门时的ContactOrg列表，否则为null。
     */
    private List<ContactOrg> rpc2User(User.CorpUserDetailInfo userDetailInfo, Contact contact) {
        // Both the rpc record and the contact to fill are required.
        if(userDetailInfo == null || contact == null ) {
            throw new IllegalArgumentException("rpc data  can not be none!");
        }
        //处理v网信息
        VTool.handleContactV(contact, userDetailInfo.getVNetList());
        // A record without corp info still goes through fillUserInfo, with null.
        if (userDetailInfo.hasUserCorpInfo()) {
            User.UserCorpInfo corpInfo = userDetailInfo.getUserCorpInfo();
            ContactDaoEx.fillUserInfo(corpInfo,contact);
        } else {
            ContactDaoEx.fillUserInfo(null,contact);
        }

        List<ContactOrg> contactOrgs = null;
        // The contact gets the last enabled department. No departments, or none enabled, passes
        // null to fillUserDept.
        if(userDetailInfo.getUserDeptInfosCount() >0) {
            List<User.UserDeptInfo> depts = userDetailInfo.getUserDeptInfosList();
            User.UserDeptInfo targetInfo = filterNormalDept(depts);
            if(targetInfo == null) {
                ContactDaoEx.fillUserDept(null, contact);
            } else {
                ContactDaoEx.fillUserDept(targetInfo, contact);
                // Org rows are built from the full department list, not only enabled ones, and
                // take whatever uid the fill calls above placed on the contact.
                if (depts.size() > 1) {
                    contactOrgs = ContactOrgDaoEx.parseCOsFromRpc(depts, contact.getUid());
                }
            }
        } else {
            ContactDaoEx.fillUserDept(null,contact);
        }

        return contactOrgs;

    }


    /**
     * Failures are only logged, so a caller cannot tell whether a transaction began.
     */
    public static void beginTx(){
        try {
            Database db =  DbManager.getInstance().getDaoSession().getDatabase();
            db.beginTransaction();
            MyLogger.getLogger(TAG).e("sync db-->db beginTransaction()");
        } catch (Exception e) {
            MyLogger.getLogger(TAG).e(Log.getStackTraceString(e));
        }
    }

    /**
     *
     * @param isSuccess 同步成功时提交事务
     */
    public static void endTx(boolean isSuccess){
        Database db =  DbManager.getInstance().getDaoSession().getDatabase();
        if (isSuccess) {
            db.setTransactionSuccessful();
        }
        db.endTransaction();
        MyLogger.getLogger(TAG).e("sync db-->,db endTransaction");
    }

    /**
     * Static, so a compiled statement is shared by all instances; deleteContctStat is never
     * cleared by release.
     */
    public static DatabaseStatement deleteContctStat = null;
    public static DatabaseStatement deleteOrgStat = null;

    /**
     * Deletes every contact whose DeptId is -1. Errors are logged and swallowed.
     */
    public void trimUser()  {
        try {
            if (deleteContctStat == null ) {
                deleteContctStat = DbManager.getInstance().getDaoMaster().getDatabase().compileStatement("delete from CONTACT where " + ContactDao.Properties.DeptId.columnName + " =-1");
            }
            deleteContctStat.execute();
        } catch (Exception e) {
            MyLogger.getLogger(TAG).e(Log.getStackTraceString(e));
        }
    }

    /**
     * Only the org-delete statement is dropped, and the next incremental handleUsers recompiles
     * it.
     */
    public void release(){
        deleteOrgStat = null;

    }
}
