/*
 * Extends the generated OrganizationDao with static access to its insert statements and
 * bindValues. This lets organization rows be written one at a time on a shared statement, in the
 * same way ContactDaoEx does for contacts.
 */
package com.evrerel.ercs.biz.contact.dbex;

import com.evrerel.ercs.tech.db.DbManager;
import com.evrerel.ercs.tech.db.bean.Organization;
import com.evrerel.ercs.tech.db.dao.OrganizationDao;

import org.greenrobot.greendao.database.DatabaseStatement;

public class OrgDaoEx extends OrganizationDao {

    /**
     * Created eagerly at class load; reset() rebuilds it from the current DaoMaster.
     */
    private static OrgDaoEx mInstance = new OrgDaoEx();

    private OrgDaoEx() {
        super(DbManager.getInstance().getDaoMaster().getDaoConfig().get(OrganizationDao.class).clone());
    }

    public static void reset() {
        mInstance = new OrgDaoEx();
    }

    /**
     * Failures are not caught and reach the caller.
     */
    private void executeNoTX(DatabaseStatement stmt, Organization entity, boolean forPK) {
        bindValues(stmt, entity);

        if (forPK) {
            stmt.executeInsert();
        } else {
            stmt.execute();
        }
    }

    public static void executeWithoutTX(DatabaseStatement stmt, Organization entity, boolean forPK) {
        mInstance.executeNoTX(stmt, entity, forPK);
    }

    /**
     * true returns the plain INSERT statement; only false returns the INSERT OR REPLACE one.
     */
    public static DatabaseStatement getInsertOrReplaceStatement(boolean execInsertPK) {
        if (execInsertPK) {
            return mInstance.config.statements.getInsertStatement();
        }
        return mInstance.config.statements.getInsertOrReplaceStatement();
    }
}
