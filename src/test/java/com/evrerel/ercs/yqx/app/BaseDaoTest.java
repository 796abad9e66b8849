package com.evrerel.ercs.yqx.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.evrerel.ercs.yqx.app.db.bean.ContactOrg;
import com.evrerel.ercs.yqx.app.db.dao.ContactOrgDao;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** One transaction, one statement, several inserts through executeNoTx. */
@RunWith(RobolectricTestRunner.class)
public class BaseDaoTest {

    /** The smallest DAO on the CONTACT_ORG table (auto-generated key): it binds the uid only. */
    static class OrgDao extends BaseDao<ContactOrg, Long> {
        OrgDao(DaoConfig config) {
            super(config);
        }

        @Override
        protected ContactOrg readEntity(Cursor cursor, int offset) {
            ContactOrg entity = new ContactOrg();
            readEntity(cursor, entity, offset);
            return entity;
        }

        @Override
        protected Long readKey(Cursor cursor, int offset) {
            return cursor.getLong(offset);
        }

        @Override
        protected void readEntity(Cursor cursor, ContactOrg entity, int offset) {
            entity.setId(cursor.getLong(offset));
            entity.setUid(cursor.getString(offset + 1));
        }

        @Override
        protected void bindValues(DatabaseStatement stmt, ContactOrg entity) {
            stmt.clearBindings();
            stmt.bindString(2, entity.getUid());
        }

        @Override
        protected void bindValues(SQLiteStatement stmt, ContactOrg entity) {
            stmt.clearBindings();
            stmt.bindString(2, entity.getUid());
        }

        @Override
        protected Long updateKeyAfterInsert(ContactOrg entity, long rowId) {
            entity.setId(rowId);
            return rowId;
        }

        @Override
        protected Long getKey(ContactOrg entity) {
            return entity.getId();
        }

        @Override
        protected boolean hasKey(ContactOrg entity) {
            return entity.getId() != null;
        }

        @Override
        protected boolean isEntityUpdateable() {
            return true;
        }
    }

    @Test
    public void insertWithPrimaryKeyGivesEachEntityItsRowId() {
        Database db = new StandardDatabase(SQLiteDatabase.create(null));
        ContactOrgDao.createTable(db, false);
        DaoConfig config = new DaoConfig(db, ContactOrgDao.class);
        config.initIdentityScope(IdentityScopeType.Session);
        OrgDao dao = new OrgDao(config);

        ContactOrg first = new ContactOrg();
        first.setUid("7");
        ContactOrg second = new ContactOrg();
        second.setUid("8");
        DatabaseStatement stmt = dao.beginTx(true);
        dao.executeNoTx(stmt, first, true);
        dao.executeNoTx(stmt, second, true);
        dao.endTx(true);

        assertEquals(Long.valueOf(1), first.getId());
        assertEquals(Long.valueOf(2), second.getId());
        assertSame(second, dao.load(2L));
        assertEquals("7", dao.load(1L).getUid());
    }
}
