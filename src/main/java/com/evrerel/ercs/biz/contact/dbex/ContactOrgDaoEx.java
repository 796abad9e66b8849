/*
 * Extends the generated ContactOrgDao, whose rows tie a user to a department with duty and
 * priority; ContactDaoEx reads them as part-time posts. Static helpers convert protobuf department
 * lists into ContactOrg entities and expose the DAO's insert statements for row-by-row writes.
 * Other helpers query rows by department or by user. The private instance is created when the
 * class is first loaded and can be rebuilt with reset().
 */
package com.evrerel.ercs.biz.contact.dbex;

import com.cmcc.selrilin.proto.common.Enum;
import com.cmcc.selrilin.proto.outer.User;
import com.evrerel.ercs.tech.db.DbManager;
import com.evrerel.ercs.tech.db.bean.ContactOrg;
import com.evrerel.ercs.tech.db.dao.ContactOrgDao;
import com.evrerel.ercs.tech.db.dao.DaoSession;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.query.QueryBuilder;

public class ContactOrgDaoEx extends ContactOrgDao {

    /**
     * Created eagerly, so DbManager's DaoMaster must be available when this class is first used.
     */
    private static ContactOrgDaoEx _instance = new ContactOrgDaoEx();

    private ContactOrgDaoEx() {
        super(DbManager.getInstance().getDaoMaster().getDaoConfig().get(ContactOrgDao.class).clone());
    }

    public static void reset() {
        _instance = new ContactOrgDaoEx();
    }

    /**
     * Unlike ContactDaoEx, exceptions are not caught here and reach the caller of
     * executeWithoutTX.
     */
    private void executeNoTX(DatabaseStatement stmt, ContactOrg entity, boolean forPK) {
        bindValues(stmt, entity);

        if (forPK) {
            stmt.executeInsert();
        } else {
            stmt.execute();
        }
    }

    public static void executeWithoutTX(DatabaseStatement stmt, ContactOrg entity, boolean forPK) {
        _instance.executeNoTX(stmt, entity, forPK);
    }

    public static DatabaseStatement getStatement(boolean execInsertPK) {
        if (execInsertPK) {
            return _instance.config.statements.getInsertStatement();
        }
        return _instance.config.statements.getInsertOrReplaceStatement();
    }

    /**
     * uid is set in both branches. A null userDeptInfo gives placeholder values with deptId -1 and
     * orderRule -1, and also resets position and vPermission.
     */
    public static void fillUserDept(User.UserDeptInfo userDeptInfo, ContactOrg corg, Long uid) {
        if (corg == null)
            throw new IllegalArgumentException("rpc data  can not be none!");
        corg.setUid(uid);
        if (userDeptInfo != null) {
            corg.setDuty(userDeptInfo.getDuty());
            corg.setDeptId(userDeptInfo.getDeptId());
            corg.setOrderRule(userDeptInfo.getPriority());
        } else {
            corg.setDuty(null);
            corg.setPosition(null);
            corg.setVPermission(-1);
            corg.setDeptId(-1l);
            corg.setOrderRule(-1);
        }
    }

    public static List<ContactOrg> parseCOsFromRpc(List<User.UserDeptInfo> userDeptInfoList, Long uid) {
        if (userDeptInfoList == null || userDeptInfoList.size() == 0)
            return null;

        List<ContactOrg> cos = new ArrayList<ContactOrg>();
        for (User.UserDeptInfo dept : userDeptInfoList) {
            // Only enabled department entries become rows, so the result can be an empty list even
            // though null or empty input returns null.
            if (dept.getEnable() == Enum.EEnable.ENABLED) {
                ContactOrg co = new ContactOrg();
                fillUserDept(dept, co, uid);
                cos.add(co);
            }
        }
        return cos;
    }

    /**
     * Throws for a null or negative id or a missing session, and returns null only when the
     * session has no ContactOrg DAO.
     */
    public static List<ContactOrg> getMutiDeptMember(Long deptid) {
        if (deptid == null || deptid < 0)
            throw new IllegalArgumentException("id must large  than or equal 0");
        DbManager dbManager = DbManager.getInstance();
        DaoSession session = dbManager.getDaoSession();
        if (session == null)
            throw new IllegalArgumentException("db session is null");
        ContactOrgDao orgDao = session.getContactOrgDao();
        if (orgDao == null)
            return null;
        QueryBuilder<ContactOrg> orgQ = orgDao.queryBuilder();
        orgQ.where(ContactOrgDao.Properties.DeptId.eq(deptid));
        return orgQ.list();
    }

    /**
     * A null or empty deptids list returns null instead of throwing, unlike the single-id form.
     */
    public static List<ContactOrg> getMutiDeptMember(List<Long> deptids) {
        if (deptids == null || deptids.size() <= 0)
            return null;
        DbManager dbManager = DbManager.getInstance();
        DaoSession session = dbManager.getDaoSession();
        if (session == null)
            throw new IllegalArgumentException("db session is null");
        ContactOrgDao orgDao = session.getContactOrgDao();
        if (orgDao == null)
            return null;
        QueryBuilder<ContactOrg> orgQ = orgDao.queryBuilder();
        orgQ.where(ContactOrgDao.Properties.DeptId.in(deptids));
        return orgQ.list();
    }

    /**
     * Returns every ContactOrg row held for this user, one per recorded department; a null or
     * negative uid throws.
     */
    public static List<ContactOrg> getMutiOrgs(Long uid) {
        if (uid == null || uid < 0)
            throw new IllegalArgumentException("id must large  than or equal 0 uid=" + uid);
        DbManager dbManager = DbManager.getInstance();
        DaoSession session = dbManager.getDaoSession();
        if (session == null)
            throw new IllegalArgumentException("db session is null");
        ContactOrgDao orgDao = session.getContactOrgDao();
        if (orgDao == null)
            return null;
        QueryBuilder<ContactOrg> orgQ = orgDao.queryBuilder();
        orgQ.where(ContactOrgDao.Properties.Uid.eq(uid));
        return orgQ.list();
    }
}
