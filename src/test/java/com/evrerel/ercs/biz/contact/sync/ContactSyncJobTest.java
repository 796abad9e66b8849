package com.evrerel.ercs.biz.contact.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.evrerel.ercs.biz.contact.Initor;
import com.evrerel.ercs.biz.contact.daohelper.ContactDaoHelper;
import com.evrerel.ercs.biz.contact.daohelper.OrgDaoHelper;
import com.evrerel.ercs.biz.contact.view.ContactSyncActivity;
import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.IChat;
import com.evrerel.ercs.tech.db.TestDb;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.net.grpc.entity.LCChatConfig;
import com.evrerel.ercs.tech.net.grpc.utils.SdkInfoSp;
import com.evrerel.ercs.tech.net.util.SharedAccountPrefUtil;

import java.lang.reflect.Proxy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.ImServer;

/** Contact sync as the program runs it: ContactSyncHelper against the IM stand-in on 127.0.0.1, into the database. */
@RunWith(RobolectricTestRunner.class)
public class ContactSyncJobTest {
    private TestDb db;
    private ImServer server;

    @Before
    public void setUp() throws Exception {
        db = new TestDb("syncjob.db");
        server = new ImServer().start(0);
        SharedAccountPrefUtil.init(RuntimeEnvironment.getApplication());
        LCChatConfig.LCChatGlobalStorage.getInstance().setContext(RuntimeEnvironment.getApplication());
        SdkInfoSp.putString("connect_domain", "127.0.0.1:" + server.getPort());
        LCChatConfig.ServerConfig.resetValue();
        MediatorHelper.registerModule(IChat.class, (IChat) Proxy.newProxyInstance(IChat.class.getClassLoader(),
                new Class<?>[]{IChat.class}, (proxy, method, args) -> null));
    }

    @After
    public void tearDown() {
        ContactSyncHelper.getInstance().clear();
        server.stop();
        db.close();
    }

    private static void waitFor(java.util.concurrent.Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    @Test
    public void firstSyncLoadsTheDirectoryThenOnlyChangesFollow() throws Exception {
        ImServer.Account me = server.addUser("13800000001", "周一", "pw", "测试公司");
        ImServer.Account colleague = server.addUser("13800000002", "吴二", "pw", "测试公司");
        server.putDept(me.corpId, 100, 0, "测试公司", true);
        server.putDept(me.corpId, 101, 100, "研发部", true);
        server.putPost(me.userId, 101, "工程师");
        server.putPost(colleague.userId, 101, "经理");
        Initor.init(me.userId, me.corpId);

        Activity tab = Robolectric.buildActivity(Activity.class).setup().get();
        final ContactSyncHelper helper = ContactSyncHelper.getInstance();
        // No sync has stored a version yet: a full sync with the blocking progress screen.
        assertTrue(helper.checkContactSync(tab));
        assertEquals(ContactSyncActivity.class.getName(), shadowOf(tab).getNextStartedActivity().getComponent().getClassName());
        waitFor(() -> !helper.isNeedSync() && ContactDaoHelper.getInstance().getDataById(colleague.userId) != null);

        Contact c = ContactDaoHelper.getInstance().getDataById(colleague.userId);
        assertNotNull(c);
        assertEquals("吴二", c.getName());
        assertEquals("经理", c.getDuty());
        assertEquals(100L, OrgDaoHelper.getInstance().getRootOrg().getOrg_id().longValue());
        assertFalse(helper.isFullSync());

        // A later change reaches the database through an incremental sync, without the screen.
        server.putPost(colleague.userId, 100, "总监");
        helper.setNeedSync(true);
        assertFalse(helper.checkContactSync(tab));
        waitFor(() -> "总监".equals(ContactDaoHelper.getInstance().getDataById(colleague.userId).getDuty()) && !helper.isNeedSync());
        assertEquals(100L, ContactDaoHelper.getInstance().getDataById(colleague.userId).getDeptId().longValue());
    }
}
