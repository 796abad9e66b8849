/*
 * Checks that DBManager's task tables persist per user. Rows written through the exec-task, upload
 * and download services survive release and a new initDataBase for the same user, and a different
 * user id opens a database without them. initDataBase must come before any service call, and
 * release clears the instance flag while the same DBManager from DBFactory is reused.
 */
package com.selrilin.sdk.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.selrilin.sdk.database.entity.DownloadDBEntity;
import com.selrilin.sdk.database.entity.ExcTaskDBEntity;
import com.selrilin.sdk.database.entity.UploadDBEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The task tables of one user's database, as the services keep them across sessions. */
@RunWith(RobolectricTestRunner.class)
public class DBManagerTest {
    /**
     * One manager from DBFactory, released after each test so the next starts without an open
     * database.
     */
    private final DBManager db = DBFactory.getDBManager();

    @After
    public void close() {
        db.release();
    }

    @Test
    public void taskRowsOutliveTheSessionAndStayWithTheirUser() {
        db.initDataBase(RuntimeEnvironment.getApplication(), "1001", 88);
        assertTrue(db.getInstanceFlag());
        // A task saved under m1 with 1002 as its recipient; its msgId argument is passed as null
        // and is read back as null after reopening.
        db.getDBExcTaskService().saveOrUpdate(new ExcTaskDBEntity("m1", 5L, 1, 0, 0, "1002", "me", null));
        UploadDBEntity up = new UploadDBEntity();
        up.setId("m2");
        up.setFilePath("/tmp/a.jpg");
        up.setCompletedSize(10L);
        // Saving m2 twice with a new completed size updates the row in place, so one row remains
        // with size 20.
        db.getDBUploadService().saveOrUpdate(up);
        up.setCompletedSize(20L);
        db.getDBUploadService().saveOrUpdate(up);
        DownloadDBEntity down = new DownloadDBEntity();
        down.setId("d1");
        down.setUrl("http://127.0.0.1/f");
        db.getDBDownloadService().saveOrUpdate(down);

        db.release();
        assertFalse(db.getInstanceFlag());
        // The same user id and 88 reopen the same data written before the release.
        db.initDataBase(RuntimeEnvironment.getApplication(), "1001", 88);
        ExcTaskDBEntity task = db.getDBExcTaskService().query("m1");
        assertEquals("1002", task.getTo());
        assertNull(task.getMsgID());
        assertEquals(1, db.getDBUploadService().queryAll().size());
        assertEquals(Long.valueOf(20), db.getDBUploadService().query("m2").getCompletedSize());
        assertEquals("http://127.0.0.1/f", db.getDBDownloadService().query("d1").getUrl());
        db.getDBExcTaskService().delete("m1");
        assertNull(db.getDBExcTaskService().query("m1"));

        // Switching to user 1002 without a release opens that user's tables, which hold no upload
        // rows.
        db.initDataBase(RuntimeEnvironment.getApplication(), "1002", 88);
        assertTrue(db.getDBUploadService().queryAll().isEmpty());
    }
}
