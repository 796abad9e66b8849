/*
 * Runs contact sync end to end through ContactsApp. The login's first full sync runs behind
 * ContactSyncActivity, and an incremental sync follows a CONTACTS_UPDATE notice pushed by the IM
 * server. Each test gets a new ContactsApp that is stopped in tearDown, so every run starts with
 * no stored sync version.
 */
package com.evrerel.ercs.biz.contact.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cmcc.selrilin.proto.common.Ntf;
import com.evrerel.ercs.biz.contact.daohelper.ContactDaoHelper;
import com.evrerel.ercs.biz.contact.daohelper.OrgDaoHelper;
import com.evrerel.ercs.biz.contact.view.ContactSyncActivity;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.yqx.contact.ContactsApp;
import com.google.protobuf.ByteString;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Contact sync as the program runs it: from the main tab and the IM stand-in's notice, into the account's database. */
@RunWith(RobolectricTestRunner.class)
public class ContactSyncJobTest {
    private ContactsApp app;

    @Before
    public void setUp() throws Exception {
        app = new ContactsApp();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void firstSyncLoadsTheDirectoryThenOnlyChangesFollow() throws Exception {
        // No sync has stored a version yet: the main tab starts a full sync with the blocking progress screen.
        app.login();
        // opened counts how often an activity was started; exactly 1 means the full sync showed
        // its screen once.
        assertEquals(1, app.opened(ContactSyncActivity.class));
        final ContactSyncHelper helper = ContactSyncHelper.getInstance();
        Contact c = ContactDaoHelper.getInstance().getDataById(app.wu.userId);
        assertEquals("吴二", c.getName());
        assertEquals("经理", c.getDuty());
        assertEquals(100L, OrgDaoHelper.getInstance().getRootOrg().getOrg_id().longValue());
        // Once the first sync is done the helper no longer reports a full sync, so the next one
        // may be incremental.
        assertFalse(helper.isFullSync());

        // A later change reaches the database through an incremental sync, without the screen,
        // once the IM server notifies that the contacts changed.
        app.im.putPost(app.wu.userId, 100, "总监");
        // The notice is addressed to the logged-in user's id, and push must report success for the
        // test to go on.
        assertTrue(app.im.push(app.me.userId, Ntf.ENtfType.CONTACTS_UPDATE_NOFITICATION, ByteString.EMPTY));
        // The wait ends only when the new duty is stored and isNeedSync is false, so the checks
        // below see a finished sync rather than a partly written one.
        app.waitFor(() -> "总监".equals(ContactDaoHelper.getInstance().getDataById(app.wu.userId).getDuty()) && !helper.isNeedSync());
        assertEquals(100L, ContactDaoHelper.getInstance().getDataById(app.wu.userId).getDeptId().longValue());
        // The count is still 1: the incremental sync did not open the progress screen again.
        assertEquals(1, app.opened(ContactSyncActivity.class));
    }
}
