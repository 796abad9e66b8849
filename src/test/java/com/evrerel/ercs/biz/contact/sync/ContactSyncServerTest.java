/*
 * Runs sync against a real ImServer and EnterpriseHttpServer on local ports, so requests travel
 * through LCGrpcClient instead of being handed to the dispatcher. setUp builds a corporation with
 * two users and two departments, points the client at the HTTP server and logs alice in by
 * password, waiting for the login callback. The tests start a full sync, send admin calls through
 * the same client, then wait for the incremental sync to write the changes. tearDown destroys the
 * connection manager and clears the singleton caches before it stops the servers and closes the
 * database, so each test gets a fresh client.
 */
package com.evrerel.ercs.biz.contact.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cmcc.selrilin.proto.common.ErrorCode.EErrorCode;
import com.cmcc.selrilin.proto.common.UserInfo;
import com.cmcc.selrilin.proto.outer.Connector;
import com.cmcc.selrilin.proto.outer.User;
import com.evrerel.ercs.biz.contact.Initor;
import com.evrerel.ercs.biz.contact.daohelper.ContactDaoHelper;
import com.evrerel.ercs.biz.contact.daohelper.OrgDaoHelper;
import com.evrerel.ercs.tech.db.TestDb;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.net.grpc.LCGrpcClient;
import com.evrerel.ercs.tech.net.grpc.LCLoginCallBack;
import com.evrerel.ercs.tech.net.grpc.core.LCConnectManager;
import com.evrerel.ercs.tech.net.grpc.entity.LCAppOptions;
import com.evrerel.ercs.tech.net.grpc.entity.LCChatConfig;
import com.evrerel.ercs.tech.net.grpc.utils.LCSingletonFactory;
import com.evrerel.ercs.tech.net.util.SharedAccountPrefUtil;
import com.google.protobuf.MessageLite;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.EnterpriseHttpServer;
import standin.server.ImServer;

/**
 * The corporation's contacts fetched from the IM stand-in: the full sync in blocks, then the
 * incremental sync after the admin adds and removes members.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactSyncServerTest {
    private TestDb db;
    private ImServer im;
    private EnterpriseHttpServer http;
    private ImServer.Account alice;
    private ImServer.Account bob;
    private long rd;

    @Before
    public void setUp() throws Exception {
        // The DAO helpers write into this database; it is closed last, after the servers stop.
        db = new TestDb("sync.db");
        SharedAccountPrefUtil.init(RuntimeEnvironment.getApplication());
        // Port 0 lets each server choose a free port. The HTTP server is built with the IM
        // server's local host and port.
        im = new ImServer().start(0);
        http = new EnterpriseHttpServer("127.0.0.1:" + im.getPort()).start(0);
        alice = im.addUser("13800000001", "Alice", "secret1", "Acme");
        bob = im.addUser("13800000002", "张三", "secret2", "Acme");
        // rd is kept to check bob's department later. The second department gets no members.
        rd = im.addDept(alice.corpId, "研发部", 0);
        im.addDept(alice.corpId, "市场部", 0);
        im.addToDept(alice.corpId, bob.userId, rd, "经理");
        Initor.init(alice.userId, alice.corpId);
        LCGrpcClient.getInstance().init(RuntimeEnvironment.getApplication(), LCAppOptions.newBuilder().build());
        // The client must point at the HTTP server before doLogin, or the login would go
        // elsewhere.
        LCChatConfig.ServerConfig.setCustomPortHost(http.getHostPort());
        // Stays null until the callback runs. It then holds the UserBasicInfo on success, or the
        // code and message joined as text on failure, which the assertion below prints.
        final AtomicReference<Object> login = new AtomicReference<>();
        LCGrpcClient.getInstance().doLogin(alice.phone, "secret1", Connector.SessionRequest.ESessionRequestType.LOGIN_BY_PASSWD, new LCLoginCallBack() {
            @Override
            public void onSuccess(UserInfo.UserBasicInfo userBasicInfo, String token) {
                login.set(userBasicInfo);
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                login.set(code + errorMsg);
            }
        });
        assertTrue(String.valueOf(await(login::get)), login.get() instanceof UserInfo.UserBasicInfo);
    }

    @After
    public void tearDown() {
        LCSingletonFactory.getInstance(LCConnectManager.class).onDestroy();
        LCSingletonFactory.releaseCache();
        LCChatConfig.LCChatGlobalStorage.getInstance().destory();
        http.stop();
        im.stop();
        db.close();
    }

    /**
     * Polls for up to 30 seconds. Each round idles the main looper so callbacks posted to the main
     * thread can run, then sleeps 20 ms. It returns the first non-null value, or null if time runs
     * out.
     */
    private static <T> T await(Callable<T> value) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        T v;
        while ((v = value.call()) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return v;
    }

    /** What the settings screen's admin calls send. */
    private EErrorCode admin(String method, MessageLite request) throws Exception {
        // The payload is the serialized request, addressed to the "selrilin-user" service and the
        // given method.
        Connector.UnaryResponse response = LCGrpcClient.getInstance().sendUnaryRequest(Connector.UnaryRequest.newBuilder()
                .setServiceName("selrilin-user").setMethodName(method).setData(request.toByteString()).build());
        // Any method name starting with "add" is parsed as an add response and every other as a
        // delete response. Only the error code is read from either.
        return method.startsWith("add") ? User.AddCorpUserByAdminResponse.parseFrom(response.getData()).getRet()
                : User.DeleteCorpUserByAdminResponse.parseFrom(response.getData()).getRet();
    }

    @Test
    public void theFullSyncFillsTheTreeAndTheIncrementalOneBringsTheAdminsChanges() throws Exception {
        // The full-sync request is for alice's corporation, asks for valid members only, and uses
        // a block size of 2.
        User.GetFullCorpContactsRequest.Builder full = User.GetFullCorpContactsRequest.newBuilder()
                .setCorpId(alice.corpId).setUserId(alice.userId).setOnlyValid(true).setBlock(2);
        // start runs the full sync with a progress callback that does nothing. It returns the
        // modify version, which later seeds the incremental sync.
        long modify = new ContactSyncDispatcher(full, true).start(index -> { });
        assertTrue(modify > 0);
        // Three organizations: the root, plus 研发部 and 市场部, both directly under it.
        assertEquals(3, OrgDaoHelper.getInstance().getTotalCount());
        assertEquals(2, OrgDaoHelper.getInstance().getDescdents(OrgDaoHelper.getInstance().getRootOrg()).size());
        Contact zhang = ContactDaoHelper.getInstance().getDataById(bob.userId);
        assertEquals("张三", zhang.getName());
        assertEquals("经理", zhang.getDuty());
        assertEquals(rd, zhang.getDeptId().longValue());
        assertEquals("ZhangSan", zhang.getPinyin());

        // the admin adds a member to the department and removes one
        assertEquals(EErrorCode.OK, admin("addCorpUserByAdmin", User.AddCorpUserByAdminRequest.newBuilder().setCorpId(alice.corpId)
                .setUserId(alice.userId).setCorpUserBriefInfo(User.CorpUserBriefInfo.newBuilder().setPhone("13800000003").setName("李四").addDeptId(rd).build()).build()));
        assertEquals(EErrorCode.OK, admin("deleteCorpUserByAdmin", User.DeleteCorpUserByAdminRequest.newBuilder().setCorpId(alice.corpId)
                .setUserId(alice.userId).addDeletedUserId(bob.userId).build()));

        // Starting from the version the full sync returned means only changes made after it are
        // fetched.
        ContactSyncHelper.getInstance().asyncGetModifiedCorpContacts(alice.corpId, alice.userId, modify);
        // A one-element array lets the lambda record the uid the server assigned to the new
        // member.
        final long[] carol = new long[1];
        // The lambda returns null while 李四 is missing so that await keeps polling, and true once
        // the contact is found.
        assertTrue(await(() -> {
            for (Object o : ContactDaoHelper.getInstance().getAllData()) {
                if ("李四".equals(((Contact) o).getName())) {
                    carol[0] = ((Contact) o).getUid();
                    return true;
                }
            }
            return null;
        }));
        assertEquals(rd, ContactDaoHelper.getInstance().getDataById(carol[0]).getDeptId().longValue());
        // bob was deleted by the admin, so the incremental sync removes him from the database.
        assertNull(ContactDaoHelper.getInstance().getDataById(bob.userId));
        // stored once the changes are written
        assertTrue(await(() -> ContactSyncHelper.getInstance().getModify(alice.userId, alice.corpId) > modify ? true : null));
    }

    @Test
    public void onlyAnAdminChangesTheContactsAndAPhoneIsAddedOnce() throws Exception {
        // The builder leaves out the caller's id; each call below sets it before building.
        User.AddCorpUserByAdminRequest.Builder add = User.AddCorpUserByAdminRequest.newBuilder().setCorpId(alice.corpId)
                .setCorpUserBriefInfo(User.CorpUserBriefInfo.newBuilder().setPhone("13800000003").setName("李四").build());
        // The same request is refused when sent by bob and accepted when sent by alice.
        assertEquals(EErrorCode.CONTACTS_USER_IS_NOT_ADMIN, admin("addCorpUserByAdmin", add.setUserId(bob.userId).build()));
        assertEquals(EErrorCode.OK, admin("addCorpUserByAdmin", add.setUserId(alice.userId).build()));
        // Repeating the add with the same phone is rejected because that member is already in the
        // corporation.
        assertEquals(EErrorCode.CONTACTS_USER_ALREADY_IN_CORP, admin("addCorpUserByAdmin", add.setUserId(alice.userId).build()));
        // Deleting an id that no member has is rejected.
        assertEquals(EErrorCode.CONTACTS_USER_NOT_IN_CORP, admin("deleteCorpUserByAdmin", User.DeleteCorpUserByAdminRequest.newBuilder()
                .setCorpId(alice.corpId).setUserId(alice.userId).addDeletedUserId(424242L).build()));
    }
}
